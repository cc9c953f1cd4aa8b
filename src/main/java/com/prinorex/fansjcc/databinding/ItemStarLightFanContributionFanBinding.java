/*
 * Binds one fan row of a fan contribution rank: sixteen child views plus the LinearLayout root,
 * each in its own public field. The inflate overloads create the row from its layout and call
 * bind. bind looks up each id inside a labeled block; the first null result breaks out with id
 * still set to that view, and the code after the block throws a NullPointerException naming it.
 * Each found view is cast to its declared type, and levelBadge must be an SDTextView from the
 * design widget library.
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
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout ld: one fan row of a fan contribution rank (rank badge, avatar with frame, name, medal, member and level badges, value, baby box).
 */
public final class ItemStarLightFanContributionFanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView rankIconImage;

  @NonNull
  public final TextView rankNumberText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView avatarFrameImage;

  /**
   * itemLayout is a ConstraintLayout found under the root, and the other child views are also
   * found by searching from the root.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final ImageView memberIcon;

  /**
   * Declared as SDTextView rather than TextView, so the view in the layout with this id must be
   * that class or one of its subclasses, or the cast in bind fails.
   */
  @NonNull
  public final SDTextView levelBadge;

  /**
   * medalLayout holds the medal views medalImage and medalNameText by their names; whether they
   * are its children in the layout cannot be seen here.
   */
  @NonNull
  public final LinearLayout medalLayout;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final TextView medalNameText;

  @NonNull
  public final ImageView iconImage;

  /**
   * valueLayout, valueText, boxImage and boxContributeText are separate views and do not share
   * objects with one another.
   */
  @NonNull
  public final LinearLayout valueLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView boxImage;

  @NonNull
  public final TextView boxContributeText;

  /**
   * Only bind calls this; each of the seventeen arguments is stored in exactly one field.
   */
  private ItemStarLightFanContributionFanBinding(@NonNull LinearLayout rootView, @NonNull ImageView rankIconImage, @NonNull TextView rankNumberText, @NonNull ImageView avatarImage, @NonNull ImageView avatarFrameImage, @NonNull ConstraintLayout itemLayout, @NonNull TextView usernameText, @NonNull ImageView memberIcon, @NonNull SDTextView levelBadge, @NonNull LinearLayout medalLayout, @NonNull ImageView medalImage, @NonNull TextView medalNameText, @NonNull ImageView iconImage, @NonNull LinearLayout valueLayout, @NonNull TextView valueText, @NonNull ImageView boxImage, @NonNull TextView boxContributeText) {
    this.rootView = rootView;
    this.rankIconImage = rankIconImage;
    this.rankNumberText = rankNumberText;
    this.avatarImage = avatarImage;
    this.avatarFrameImage = avatarFrameImage;
    this.itemLayout = itemLayout;
    this.usernameText = usernameText;
    this.memberIcon = memberIcon;
    this.levelBadge = levelBadge;
    this.medalLayout = medalLayout;
    this.medalImage = medalImage;
    this.medalNameText = medalNameText;
    this.iconImage = iconImage;
    this.valueLayout = valueLayout;
    this.valueText = valueText;
    this.boxImage = boxImage;
    this.boxContributeText = boxContributeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarLightFanContributionFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarLightFanContributionFanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params; when attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.ld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarLightFanContributionFanBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in declaration order, and the block returns early only once all sixteen are
    // found; for example, a layout without fan_value_text stops after fourteen lookups and reports
    // that id.
    missingId: {
      id = R.id.fan_rank_icon_image;
      ImageView rankIconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (rankIconImage == null) {
        break missingId;
      }
      id = R.id.fan_rank_number_text;
      TextView rankNumberText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (rankNumberText == null) {
        break missingId;
      }
      id = R.id.fan_avatar_image;
      ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.fan_avatar_frame_image;
      ImageView avatarFrameImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (avatarFrameImage == null) {
        break missingId;
      }
      id = R.id.fan_item_layout;
      ConstraintLayout itemLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }
      id = R.id.fan_username_text;
      TextView usernameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }
      id = R.id.fan_member_icon;
      ImageView memberIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (memberIcon == null) {
        break missingId;
      }
      id = R.id.fan_level_badge;
      // The cast to SDTextView runs only on a non-null result; a view of another class with this
      // id throws ClassCastException rather than the missing-view NullPointerException.
      SDTextView levelBadge = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }
      id = R.id.fan_medal_layout;
      LinearLayout medalLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (medalLayout == null) {
        break missingId;
      }
      id = R.id.fan_medal_image;
      ImageView medalImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }
      id = R.id.fan_medal_name_text;
      TextView medalNameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (medalNameText == null) {
        break missingId;
      }
      id = R.id.fan_icon_image;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.fan_value_layout;
      LinearLayout valueLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }
      id = R.id.fan_value_text;
      TextView valueText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      id = R.id.fan_box_image;
      ImageView boxImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (boxImage == null) {
        break missingId;
      }
      id = R.id.fan_box_contribute_text;
      TextView boxContributeText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (boxContributeText == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new ItemStarLightFanContributionFanBinding((LinearLayout) rootView, rankIconImage, rankNumberText, avatarImage, avatarFrameImage, itemLayout, usernameText, memberIcon, levelBadge, medalLayout, medalImage, medalNameText, iconImage, valueLayout, valueText, boxImage, boxContributeText);
    }
    // Only the first missing id is reported, because the block exits at the first null result;
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
