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
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout Xe: the celebrity block of a star-rally contribution rank (avatar, name, team, end time, rank, members, star light, rewards).
 */
public final class ViewGatheringContributionActorInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView celebrityNameText;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView endRankText;

  @NonNull
  public final TextView userCountText;

  @NonNull
  public final TextView starCountText;

  @NonNull
  public final TextView rewardCountText;

  private ViewGatheringContributionActorInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView celebrityNameText, @NonNull TextView groupNameText, @NonNull TextView endTimeText, @NonNull TextView endRankText, @NonNull TextView userCountText, @NonNull TextView starCountText, @NonNull TextView rewardCountText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.celebrityNameText = celebrityNameText;
    this.groupNameText = groupNameText;
    this.endTimeText = endTimeText;
    this.endRankText = endRankText;
    this.userCountText = userCountText;
    this.starCountText = starCountText;
    this.rewardCountText = rewardCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatheringContributionActorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringContributionActorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Xe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringContributionActorInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rally_contrib_avatar_image;
      ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.rally_contrib_celebrity_name_text;
      TextView celebrityNameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (celebrityNameText == null) {
        break missingId;
      }
      id = R.id.rally_contrib_group_name_text;
      TextView groupNameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (groupNameText == null) {
        break missingId;
      }
      id = R.id.rally_contrib_end_time_text;
      TextView endTimeText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }
      id = R.id.rally_contrib_end_rank_text;
      TextView endRankText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (endRankText == null) {
        break missingId;
      }
      id = R.id.rally_contrib_user_count_text;
      TextView userCountText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (userCountText == null) {
        break missingId;
      }
      id = R.id.rally_contrib_star_count_text;
      TextView starCountText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (starCountText == null) {
        break missingId;
      }
      id = R.id.rally_contrib_reward_count_text;
      TextView rewardCountText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (rewardCountText == null) {
        break missingId;
      }
      return new ViewGatheringContributionActorInfoBinding((LinearLayout) rootView, avatarImage, celebrityNameText, groupNameText, endTimeText, endRankText, userCountText, starCountText, rewardCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
