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
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout Ye: the podium of a star-rally contribution rank: for each of the first three, avatar with decoration or frame, rank icon, name, role tag, member and level badges, star light and DKP.
 */
public final class ViewGatheringContributionRankTop3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView top1Avatar;

  @NonNull
  public final ImageView top1Decoration;

  @NonNull
  public final ImageView top1Frame;

  @NonNull
  public final TextView top1DkpText;

  @NonNull
  public final ImageView top1DkpIcon;

  @NonNull
  public final SDTextView top1LevelBadge;

  @NonNull
  public final ImageView top1StarIcon;

  @NonNull
  public final ImageView top1RankIcon;

  @NonNull
  public final SDTextView top1Name;

  @NonNull
  public final TextView top1StarText;

  @NonNull
  public final SDTextView top1RoleTag;

  @NonNull
  public final ImageView top1MemberIcon;

  @NonNull
  public final ImageView top2Avatar;

  @NonNull
  public final ImageView top2Decoration;

  @NonNull
  public final ImageView top2Frame;

  @NonNull
  public final TextView top2DkpText;

  @NonNull
  public final ImageView top2DkpIcon;

  @NonNull
  public final SDTextView top2LevelBadge;

  @NonNull
  public final ImageView top2StarIcon;

  @NonNull
  public final ImageView top2RankIcon;

  @NonNull
  public final SDTextView top2Name;

  @NonNull
  public final TextView top2StarText;

  @NonNull
  public final SDTextView top2RoleTag;

  @NonNull
  public final ImageView top2MemberIcon;

  @NonNull
  public final ImageView top3Avatar;

  @NonNull
  public final ImageView top3Decoration;

  @NonNull
  public final ImageView top3Frame;

  @NonNull
  public final TextView top3DkpText;

  @NonNull
  public final ImageView top3DkpIcon;

  @NonNull
  public final SDTextView top3LevelBadge;

  @NonNull
  public final ImageView top3StarIcon;

  @NonNull
  public final ImageView top3RankIcon;

  @NonNull
  public final SDTextView top3Name;

  @NonNull
  public final TextView top3StarText;

  @NonNull
  public final SDTextView top3RoleTag;

  @NonNull
  public final ImageView top3MemberIcon;

  private ViewGatheringContributionRankTop3Binding(@NonNull LinearLayout rootView, @NonNull ImageView top1Avatar, @NonNull ImageView top1Decoration, @NonNull ImageView top1Frame, @NonNull TextView top1DkpText, @NonNull ImageView top1DkpIcon, @NonNull SDTextView top1LevelBadge, @NonNull ImageView top1StarIcon, @NonNull ImageView top1RankIcon, @NonNull SDTextView top1Name, @NonNull TextView top1StarText, @NonNull SDTextView top1RoleTag, @NonNull ImageView top1MemberIcon, @NonNull ImageView top2Avatar, @NonNull ImageView top2Decoration, @NonNull ImageView top2Frame, @NonNull TextView top2DkpText, @NonNull ImageView top2DkpIcon, @NonNull SDTextView top2LevelBadge, @NonNull ImageView top2StarIcon, @NonNull ImageView top2RankIcon, @NonNull SDTextView top2Name, @NonNull TextView top2StarText, @NonNull SDTextView top2RoleTag, @NonNull ImageView top2MemberIcon, @NonNull ImageView top3Avatar, @NonNull ImageView top3Decoration, @NonNull ImageView top3Frame, @NonNull TextView top3DkpText, @NonNull ImageView top3DkpIcon, @NonNull SDTextView top3LevelBadge, @NonNull ImageView top3StarIcon, @NonNull ImageView top3RankIcon, @NonNull SDTextView top3Name, @NonNull TextView top3StarText, @NonNull SDTextView top3RoleTag, @NonNull ImageView top3MemberIcon) {
    this.rootView = rootView;
    this.top1Avatar = top1Avatar;
    this.top1Decoration = top1Decoration;
    this.top1Frame = top1Frame;
    this.top1DkpText = top1DkpText;
    this.top1DkpIcon = top1DkpIcon;
    this.top1LevelBadge = top1LevelBadge;
    this.top1StarIcon = top1StarIcon;
    this.top1RankIcon = top1RankIcon;
    this.top1Name = top1Name;
    this.top1StarText = top1StarText;
    this.top1RoleTag = top1RoleTag;
    this.top1MemberIcon = top1MemberIcon;
    this.top2Avatar = top2Avatar;
    this.top2Decoration = top2Decoration;
    this.top2Frame = top2Frame;
    this.top2DkpText = top2DkpText;
    this.top2DkpIcon = top2DkpIcon;
    this.top2LevelBadge = top2LevelBadge;
    this.top2StarIcon = top2StarIcon;
    this.top2RankIcon = top2RankIcon;
    this.top2Name = top2Name;
    this.top2StarText = top2StarText;
    this.top2RoleTag = top2RoleTag;
    this.top2MemberIcon = top2MemberIcon;
    this.top3Avatar = top3Avatar;
    this.top3Decoration = top3Decoration;
    this.top3Frame = top3Frame;
    this.top3DkpText = top3DkpText;
    this.top3DkpIcon = top3DkpIcon;
    this.top3LevelBadge = top3LevelBadge;
    this.top3StarIcon = top3StarIcon;
    this.top3RankIcon = top3RankIcon;
    this.top3Name = top3Name;
    this.top3StarText = top3StarText;
    this.top3RoleTag = top3RoleTag;
    this.top3MemberIcon = top3MemberIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatheringContributionRankTop3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringContributionRankTop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Ye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringContributionRankTop3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rally_top3_top1_avatar;
      ImageView top1Avatar = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top1Avatar == null) {
        break missingId;
      }
      id = R.id.rally_top3_top1_decoration;
      ImageView top1Decoration = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top1Decoration == null) {
        break missingId;
      }
      id = R.id.rally_top3_top1_frame;
      ImageView top1Frame = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top1Frame == null) {
        break missingId;
      }
      id = R.id.rally_top3_top1_dkp_text;
      TextView top1DkpText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (top1DkpText == null) {
        break missingId;
      }
      id = R.id.rally_top3_top1_dkp_icon;
      ImageView top1DkpIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top1DkpIcon == null) {
        break missingId;
      }
      id = R.id.rally_top3_top1_level_badge;
      SDTextView top1LevelBadge = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (top1LevelBadge == null) {
        break missingId;
      }
      id = R.id.rally_top3_top1_star_icon;
      ImageView top1StarIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top1StarIcon == null) {
        break missingId;
      }
      id = R.id.rally_top3_top1_rank_icon;
      ImageView top1RankIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top1RankIcon == null) {
        break missingId;
      }
      id = R.id.rally_top3_top1_name;
      SDTextView top1Name = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (top1Name == null) {
        break missingId;
      }
      id = R.id.rally_top3_top1_star_text;
      TextView top1StarText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (top1StarText == null) {
        break missingId;
      }
      id = R.id.rally_top3_top1_role_tag;
      SDTextView top1RoleTag = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (top1RoleTag == null) {
        break missingId;
      }
      id = R.id.rally_top3_top1_member_icon;
      ImageView top1MemberIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top1MemberIcon == null) {
        break missingId;
      }
      id = R.id.rally_top3_top2_avatar;
      ImageView top2Avatar = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top2Avatar == null) {
        break missingId;
      }
      id = R.id.rally_top3_top2_decoration;
      ImageView top2Decoration = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top2Decoration == null) {
        break missingId;
      }
      id = R.id.rally_top3_top2_frame;
      ImageView top2Frame = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top2Frame == null) {
        break missingId;
      }
      id = R.id.rally_top3_top2_dkp_text;
      TextView top2DkpText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (top2DkpText == null) {
        break missingId;
      }
      id = R.id.rally_top3_top2_dkp_icon;
      ImageView top2DkpIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top2DkpIcon == null) {
        break missingId;
      }
      id = R.id.rally_top3_top2_level_badge;
      SDTextView top2LevelBadge = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (top2LevelBadge == null) {
        break missingId;
      }
      id = R.id.rally_top3_top2_star_icon;
      ImageView top2StarIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top2StarIcon == null) {
        break missingId;
      }
      id = R.id.rally_top3_top2_rank_icon;
      ImageView top2RankIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top2RankIcon == null) {
        break missingId;
      }
      id = R.id.rally_top3_top2_name;
      SDTextView top2Name = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (top2Name == null) {
        break missingId;
      }
      id = R.id.rally_top3_top2_star_text;
      TextView top2StarText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (top2StarText == null) {
        break missingId;
      }
      id = R.id.rally_top3_top2_role_tag;
      SDTextView top2RoleTag = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (top2RoleTag == null) {
        break missingId;
      }
      id = R.id.rally_top3_top2_member_icon;
      ImageView top2MemberIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top2MemberIcon == null) {
        break missingId;
      }
      id = R.id.rally_top3_top3_avatar;
      ImageView top3Avatar = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top3Avatar == null) {
        break missingId;
      }
      id = R.id.rally_top3_top3_decoration;
      ImageView top3Decoration = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top3Decoration == null) {
        break missingId;
      }
      id = R.id.rally_top3_top3_frame;
      ImageView top3Frame = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top3Frame == null) {
        break missingId;
      }
      id = R.id.rally_top3_top3_dkp_text;
      TextView top3DkpText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (top3DkpText == null) {
        break missingId;
      }
      id = R.id.rally_top3_top3_dkp_icon;
      ImageView top3DkpIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top3DkpIcon == null) {
        break missingId;
      }
      id = R.id.rally_top3_top3_level_badge;
      SDTextView top3LevelBadge = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (top3LevelBadge == null) {
        break missingId;
      }
      id = R.id.rally_top3_top3_star_icon;
      ImageView top3StarIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top3StarIcon == null) {
        break missingId;
      }
      id = R.id.rally_top3_top3_rank_icon;
      ImageView top3RankIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top3RankIcon == null) {
        break missingId;
      }
      id = R.id.rally_top3_top3_name;
      SDTextView top3Name = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (top3Name == null) {
        break missingId;
      }
      id = R.id.rally_top3_top3_star_text;
      TextView top3StarText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (top3StarText == null) {
        break missingId;
      }
      id = R.id.rally_top3_top3_role_tag;
      SDTextView top3RoleTag = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (top3RoleTag == null) {
        break missingId;
      }
      id = R.id.rally_top3_top3_member_icon;
      ImageView top3MemberIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (top3MemberIcon == null) {
        break missingId;
      }
      return new ViewGatheringContributionRankTop3Binding((LinearLayout) rootView, top1Avatar, top1Decoration, top1Frame, top1DkpText, top1DkpIcon, top1LevelBadge, top1StarIcon, top1RankIcon, top1Name, top1StarText, top1RoleTag, top1MemberIcon, top2Avatar, top2Decoration, top2Frame, top2DkpText, top2DkpIcon, top2LevelBadge, top2StarIcon, top2RankIcon, top2Name, top2StarText, top2RoleTag, top2MemberIcon, top3Avatar, top3Decoration, top3Frame, top3DkpText, top3DkpIcon, top3LevelBadge, top3StarIcon, top3RankIcon, top3Name, top3StarText, top3RoleTag, top3MemberIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
