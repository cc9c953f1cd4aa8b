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
 * Binding for layout item_new_fans_group: one fans-team row of the star-rally team rank / team search (rank, logo, name, level, celebrity, members, team DKP, leader, MVP, join button).
 */
public final class ItemNewFansGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView celebrityNameText;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final TextView dkpText;

  @NonNull
  public final ImageView leaderAvatar;

  @NonNull
  public final TextView leaderNameText;

  @NonNull
  public final LinearLayout mvpLayout;

  @NonNull
  public final ImageView mvpAvatar;

  @NonNull
  public final TextView mvpNameText;

  @NonNull
  public final TextView joinButton;

  private ItemNewFansGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView rankText, @NonNull ImageView logoImage, @NonNull TextView groupNameText, @NonNull TextView levelText, @NonNull TextView celebrityNameText, @NonNull TextView memberCountText, @NonNull TextView dkpText, @NonNull ImageView leaderAvatar, @NonNull TextView leaderNameText, @NonNull LinearLayout mvpLayout, @NonNull ImageView mvpAvatar, @NonNull TextView mvpNameText, @NonNull TextView joinButton) {
    this.rootView = rootView;
    this.rankText = rankText;
    this.logoImage = logoImage;
    this.groupNameText = groupNameText;
    this.levelText = levelText;
    this.celebrityNameText = celebrityNameText;
    this.memberCountText = memberCountText;
    this.dkpText = dkpText;
    this.leaderAvatar = leaderAvatar;
    this.leaderNameText = leaderNameText;
    this.mvpLayout = mvpLayout;
    this.mvpAvatar = mvpAvatar;
    this.mvpNameText = mvpNameText;
    this.joinButton = joinButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFansGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFansGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_fans_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFansGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fans_group_row_rank_text;
      TextView rankText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }
      id = R.id.fans_group_row_logo_image;
      ImageView logoImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }
      id = R.id.fans_group_row_group_name_text;
      TextView groupNameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (groupNameText == null) {
        break missingId;
      }
      id = R.id.fans_group_row_level_text;
      TextView levelText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }
      id = R.id.fans_group_row_celebrity_name_text;
      TextView celebrityNameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (celebrityNameText == null) {
        break missingId;
      }
      id = R.id.fans_group_row_member_count_text;
      TextView memberCountText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (memberCountText == null) {
        break missingId;
      }
      id = R.id.fans_group_row_dkp_text;
      TextView dkpText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dkpText == null) {
        break missingId;
      }
      id = R.id.fans_group_row_leader_avatar;
      ImageView leaderAvatar = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (leaderAvatar == null) {
        break missingId;
      }
      id = R.id.fans_group_row_leader_name_text;
      TextView leaderNameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (leaderNameText == null) {
        break missingId;
      }
      id = R.id.fans_group_row_mvp_layout;
      LinearLayout mvpLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (mvpLayout == null) {
        break missingId;
      }
      id = R.id.fans_group_row_mvp_avatar;
      ImageView mvpAvatar = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (mvpAvatar == null) {
        break missingId;
      }
      id = R.id.fans_group_row_mvp_name_text;
      TextView mvpNameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (mvpNameText == null) {
        break missingId;
      }
      id = R.id.fans_group_row_join_button;
      TextView joinButton = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }
      return new ItemNewFansGroupBinding((LinearLayout) rootView, rankText, logoImage, groupNameText, levelText, celebrityNameText, memberCountText, dkpText, leaderAvatar, leaderNameText, mvpLayout, mvpAvatar, mvpNameText, joinButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
