/*
 * Wraps the tree inflated from layout Ue, giving callers its root LinearLayout and nine required
 * children as public final fields, including an SDProgressBar and a LottieAnimationView. inflate
 * builds the tree and passes it to bind. bind looks up each child by ID in declaration order,
 * stops at the first one missing and throws with that ID's resource name. The constructor is
 * private and called only from bind, so every instance has all nine views set.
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
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.SDProgressBar;

/**
 * Binding for layout Ue: the celebrity card of a running star rally (avatar, name, rank, month star light, gap, opponent, health bar with its animation, action button).
 */
public final class ViewGatheringActorInfoBinding implements ViewBinding {
  /**
   * Public, so callers can use this field or getRoot interchangeably; both hold the same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView monthCountText;

  @NonNull
  public final TextView rankGapText;

  @NonNull
  public final TextView opponentText;

  /**
   * Declared as the app's SDProgressBar; bind's cast fails with ClassCastException if the view
   * under rally_actor_progress_bar has another class.
   */
  @NonNull
  public final SDProgressBar progressBar;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView actionButton;

  private ViewGatheringActorInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView rankText, @NonNull TextView monthCountText, @NonNull TextView rankGapText, @NonNull TextView opponentText, @NonNull SDProgressBar progressBar, @NonNull LottieAnimationView animationView, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.rankText = rankText;
    this.monthCountText = monthCountText;
    this.rankGapText = rankGapText;
    this.opponentText = opponentText;
    this.progressBar = progressBar;
    this.animationView = animationView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatheringActorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringActorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root, not the parent; a true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.Ue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringActorInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can be
    // reported after it.
    int id;
    missingId: {
      // The first null lookup ends the block, so when several views are absent only the earliest
      // in this order is reported.
      id = R.id.rally_actor_avatar_image;
      ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.rally_actor_name_text;
      TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.rally_actor_rank_text;
      TextView rankText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }
      id = R.id.rally_actor_month_count_text;
      TextView monthCountText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (monthCountText == null) {
        break missingId;
      }
      id = R.id.rally_actor_rank_gap_text;
      TextView rankGapText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (rankGapText == null) {
        break missingId;
      }
      id = R.id.rally_actor_opponent_text;
      TextView opponentText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (opponentText == null) {
        break missingId;
      }
      id = R.id.rally_actor_progress_bar;
      SDProgressBar progressBar = (SDProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.rally_actor_animation_view;
      LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      id = R.id.rally_actor_action_button;
      TextView actionButton = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // Reached only after all nine children are found; the root itself must be a LinearLayout for
      // this cast to succeed.
      return new ViewGatheringActorInfoBinding((LinearLayout) rootView, avatarImage, nameText, rankText, monthCountText, rankGapText, opponentText, progressBar, animationView, actionButton);
    }
    // For example, with rally_actor_opponent_text absent, the five lookups before it succeed and
    // id holds R.id.rally_actor_opponent_text here. The message then ends with its
    // package:id/rally_actor_opponent_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
