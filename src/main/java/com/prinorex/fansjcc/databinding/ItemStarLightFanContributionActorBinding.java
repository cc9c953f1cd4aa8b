/*
 * Binds the celebrity header of a fan contribution rank, exposing eleven child views and the
 * LinearLayout root as public fields, one field per view. The inflate overloads create the header
 * and call bind. bind looks up the ids in a fixed order inside a labeled block: each null result
 * breaks out with id still set to the missing view, and the single throw after the block turns it
 * into a NullPointerException naming that resource. Callers can therefore assume that every field
 * is non-null once a binding is returned.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout item_star_light_fan_contribution_actor: the celebrity header of a fan contribution rank (rank badge, avatar, name, star light, month, month-rank and share buttons).
 */
public final class ItemStarLightFanContributionActorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * rankImage and rankText are separate views for the rank; unlike the short-drama bindings, no
   * field here shares its view with another.
   */
  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final TextView rankText;

  /**
   * contentLayout is itself a ConstraintLayout looked up from the root, so the views after it may
   * sit inside it; the lookups below still start from the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView rankFrameImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView starlightIcon;

  @NonNull
  public final TextView starlightText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView monthRankButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * Only bind calls this; each of the twelve arguments goes to exactly one field.
   */
  private ItemStarLightFanContributionActorBinding(@NonNull LinearLayout rootView, @NonNull ImageView rankImage, @NonNull TextView rankText, @NonNull ConstraintLayout contentLayout, @NonNull ImageView avatarImage, @NonNull ImageView rankFrameImage, @NonNull TextView nicknameText, @NonNull ImageView starlightIcon, @NonNull TextView starlightText, @NonNull TextView dateText, @NonNull TextView monthRankButton, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.rankImage = rankImage;
    this.rankText = rankText;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.rankFrameImage = rankFrameImage;
    this.nicknameText = nicknameText;
    this.starlightIcon = starlightIcon;
    this.starlightText = starlightText;
    this.dateText = dateText;
    this.monthRankButton = monthRankButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarLightFanContributionActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarLightFanContributionActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false;
    // attachToParent set to true needs that parent to be non-null for addView.
    View root = inflater.inflate(R.layout.item_star_light_fan_contribution_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarLightFanContributionActorBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order; if actor_avatar_image is missing, the three ids before it
    // have already matched and the eight after it are never looked up.
    missingId: {
      id = R.id.actor_rank_image;
      // The cast runs on a found view as well, so a view with this id but a different class throws
      // ClassCastException instead of the missing-view error.
      ImageView rankImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (rankImage == null) {
        break missingId;
      }
      id = R.id.actor_rank_text;
      TextView rankText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }
      id = R.id.actor_content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.actor_avatar_image;
      ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.actor_rank_frame_image;
      ImageView rankFrameImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (rankFrameImage == null) {
        break missingId;
      }
      id = R.id.actor_nickname_text;
      TextView nicknameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }
      id = R.id.actor_starlight_icon;
      ImageView starlightIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (starlightIcon == null) {
        break missingId;
      }
      id = R.id.actor_starlight_text;
      TextView starlightText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (starlightText == null) {
        break missingId;
      }
      id = R.id.actor_date_text;
      TextView dateText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.actor_month_rank_button;
      TextView monthRankButton = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (monthRankButton == null) {
        break missingId;
      }
      id = R.id.actor_share_button;
      ImageView shareButton = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to work.
      return new ItemStarLightFanContributionActorBinding((LinearLayout) rootView, rankImage, rankText, contentLayout, avatarImage, rankFrameImage, nicknameText, starlightIcon, starlightText, dateText, monthRankButton, shareButton);
    }
    // id still holds the last id tried, which is the one that failed, because each step assigns id
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
