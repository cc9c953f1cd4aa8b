/*
 * Binds R.layout.Tf to typed fields for identity, status, counters, follow controls and the VIP
 * area. inflate creates the root and hands it to bind, which calls ViewFinder.findChildView for
 * each id in the same order as the constructor parameters and breaks out of a labelled block at
 * the first null. The private constructor runs only when every lookup succeeds, so all fields are
 * non-null and final. The binding sets no text, image or visibility; filling and toggling the
 * views is left to the caller.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout Tf, the profile header of MyUserInfoView and OtherUserInfoView: avatar, name, badges, intro and tags, follow/message area, post/follow/fans/like/starlight/DKP counters and the VIP card.
 */
public final class ViewMySelfInfoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the incoming root to ConstraintLayout without
   * checking it first.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first id bind looks up, so a root that has none of these ids fails with
   * my_info_action_layout in the message.
   */
  @NonNull
  public final LinearLayout actionLayout;

  /**
   * avatar and avatarFrame are separate ImageViews from separate lookups; loading an image into
   * one does not touch the other.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarFrame;

  /**
   * bindTip is an SDTextView looked up from my_info_bind_tip like the rest; bind requires it in
   * every root regardless of account state.
   */
  @NonNull
  public final SDTextView bindTip;

  @NonNull
  public final ImageView certifiedBadge;

  /**
   * defaultStatusLayout, defaultStatusIcon and defaultStatusText are looked up one after another.
   * A missing icon is reported after the layout is found and before the text is checked.
   */
  @NonNull
  public final LinearLayout defaultStatusLayout;

  @NonNull
  public final ImageView defaultStatusIcon;

  @NonNull
  public final SDTextView defaultStatusText;

  /**
   * dkp, like and starlight each have a layout, a count and a divider field, while post, follow
   * and fans have only a layout and a count.
   */
  @NonNull
  public final LinearLayout dkpLayout;

  @NonNull
  public final SDTextView dkpCount;

  /**
   * Typed as plain View, as are likeDivider and starlightDivider, so only View methods such as
   * setVisibility apply without a cast.
   */
  @NonNull
  public final View dkpDivider;

  /**
   * externalId and userIdText are separate SDTextViews; nothing here derives one from the other.
   */
  @NonNull
  public final SDTextView externalId;

  @NonNull
  public final LinearLayout extraLayout;

  /**
   * fanClubLayout and fanClubNameText are separate lookups; hiding the layout does not clear the
   * name text, and setting the text does not show the layout.
   */
  @NonNull
  public final LinearLayout fanClubLayout;

  @NonNull
  public final SDTextView fanClubNameText;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final SDTextView fansCount;

  /**
   * followArea, followButton, followButtonIcon and followButtonText form one group of lookups,
   * while followIcon and followText are different ids. The similar names make these pairs easy to
   * mix up.
   */
  @NonNull
  public final LinearLayout followArea;

  @NonNull
  public final LinearLayout followButton;

  @NonNull
  public final ImageView followButtonIcon;

  @NonNull
  public final SDTextView followButtonText;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final SDTextView followText;

  /**
   * followLayout and followCount use the layout-plus-count naming of postLayout and fansLayout,
   * not that of the follow button group above.
   */
  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final SDTextView followCount;

  /**
   * identityBadge, certifiedBadge and medalImage are three independent ImageViews; any choice of
   * which one to show is made by the caller.
   */
  @NonNull
  public final ImageView identityBadge;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final SDTextView intro;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final SDTextView likeCount;

  @NonNull
  public final View likeDivider;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final SDTextView nickname;

  @NonNull
  public final LinearLayout postLayout;

  @NonNull
  public final SDTextView postCount;

  /**
   * An ImageView rather than a button type, so any click listener is attached to it directly by
   * the caller.
   */
  @NonNull
  public final ImageView privateMessageButton;

  @NonNull
  public final ImageView profileEntry;

  /**
   * bind requires this view in every root, with no variant that omits it; any visibility that
   * depends on whose profile is shown has to be set by the caller.
   */
  @NonNull
  public final LinearLayout selfOnlyArea;

  @NonNull
  public final LinearLayout starlightLayout;

  @NonNull
  public final SDTextView starlightCount;

  @NonNull
  public final View starlightDivider;

  /**
   * statsLayout is a LinearLayout whose counter rows are also bound as their own fields, so
   * callers reach each row without going through it.
   */
  @NonNull
  public final LinearLayout statsLayout;

  /**
   * statusActionButton, statusArrowIcon, statusDetailLayout, statusDetailText, statusHintText and
   * statusTagView are looked up consecutively, so a gap in that group is reported before
   * switchAccount and the tag and VIP views are checked.
   */
  @NonNull
  public final SDTextView statusActionButton;

  @NonNull
  public final ImageView statusArrowIcon;

  @NonNull
  public final LinearLayout statusDetailLayout;

  @NonNull
  public final SDTextView statusDetailText;

  @NonNull
  public final SDTextView statusHintText;

  @NonNull
  public final SDTextView statusTagView;

  /**
   * switchAccount is required like every other field, so bind fails on any root that lacks
   * my_info_switch_account.
   */
  @NonNull
  public final ImageView switchAccount;

  /**
   * tagLayout and tagSection are both LinearLayouts found by separate ids; which one contains the
   * other is decided by the layout, not by this class.
   */
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout tagSection;

  /**
   * topVipButton and topVipTip are separate from vipButton and the other fields inside vipCard;
   * setting one group does not update the other.
   */
  @NonNull
  public final ImageView topVipButton;

  @NonNull
  public final SDTextView topVipTip;

  @NonNull
  public final SDTextView userIdText;

  /**
   * vipCard, vipButton, vipDesc, vipInfoIcon and vipLevelIcon are the last five lookups, so a
   * missing VIP view is reported only after everything else was found.
   */
  @NonNull
  public final LinearLayout vipCard;

  @NonNull
  public final SDTextView vipButton;

  @NonNull
  public final SDTextView vipDesc;

  @NonNull
  public final ImageView vipInfoIcon;

  @NonNull
  public final ImageView vipLevelIcon;

  /**
   * The parameters follow bind's lookup order exactly. Many share SDTextView, ImageView or
   * LinearLayout, so a swapped pair would compile and bind the wrong view.
   */
  private ViewMySelfInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionLayout, @NonNull ImageView avatar, @NonNull ImageView avatarFrame, @NonNull SDTextView bindTip, @NonNull ImageView certifiedBadge, @NonNull LinearLayout defaultStatusLayout, @NonNull ImageView defaultStatusIcon, @NonNull SDTextView defaultStatusText, @NonNull LinearLayout dkpLayout, @NonNull SDTextView dkpCount, @NonNull View dkpDivider, @NonNull SDTextView externalId, @NonNull LinearLayout extraLayout, @NonNull LinearLayout fanClubLayout, @NonNull SDTextView fanClubNameText, @NonNull LinearLayout fansLayout, @NonNull SDTextView fansCount, @NonNull LinearLayout followArea, @NonNull LinearLayout followButton, @NonNull ImageView followButtonIcon, @NonNull SDTextView followButtonText, @NonNull ImageView followIcon, @NonNull SDTextView followText, @NonNull LinearLayout followLayout, @NonNull SDTextView followCount, @NonNull ImageView identityBadge, @NonNull LinearLayout infoLayout, @NonNull SDTextView intro, @NonNull LinearLayout likeLayout, @NonNull SDTextView likeCount, @NonNull View likeDivider, @NonNull ImageView medalImage, @NonNull LinearLayout nameLayout, @NonNull SDTextView nickname, @NonNull LinearLayout postLayout, @NonNull SDTextView postCount, @NonNull ImageView privateMessageButton, @NonNull ImageView profileEntry, @NonNull LinearLayout selfOnlyArea, @NonNull LinearLayout starlightLayout, @NonNull SDTextView starlightCount, @NonNull View starlightDivider, @NonNull LinearLayout statsLayout, @NonNull SDTextView statusActionButton, @NonNull ImageView statusArrowIcon, @NonNull LinearLayout statusDetailLayout, @NonNull SDTextView statusDetailText, @NonNull SDTextView statusHintText, @NonNull SDTextView statusTagView, @NonNull ImageView switchAccount, @NonNull LinearLayout tagLayout, @NonNull LinearLayout tagSection, @NonNull ImageView topVipButton, @NonNull SDTextView topVipTip, @NonNull SDTextView userIdText, @NonNull LinearLayout vipCard, @NonNull SDTextView vipButton, @NonNull SDTextView vipDesc, @NonNull ImageView vipInfoIcon, @NonNull ImageView vipLevelIcon) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.bindTip = bindTip;
    this.certifiedBadge = certifiedBadge;
    this.defaultStatusLayout = defaultStatusLayout;
    this.defaultStatusIcon = defaultStatusIcon;
    this.defaultStatusText = defaultStatusText;
    this.dkpLayout = dkpLayout;
    this.dkpCount = dkpCount;
    this.dkpDivider = dkpDivider;
    this.externalId = externalId;
    this.extraLayout = extraLayout;
    this.fanClubLayout = fanClubLayout;
    this.fanClubNameText = fanClubNameText;
    this.fansLayout = fansLayout;
    this.fansCount = fansCount;
    this.followArea = followArea;
    this.followButton = followButton;
    this.followButtonIcon = followButtonIcon;
    this.followButtonText = followButtonText;
    this.followIcon = followIcon;
    this.followText = followText;
    this.followLayout = followLayout;
    this.followCount = followCount;
    this.identityBadge = identityBadge;
    this.infoLayout = infoLayout;
    this.intro = intro;
    this.likeLayout = likeLayout;
    this.likeCount = likeCount;
    this.likeDivider = likeDivider;
    this.medalImage = medalImage;
    this.nameLayout = nameLayout;
    this.nickname = nickname;
    this.postLayout = postLayout;
    this.postCount = postCount;
    this.privateMessageButton = privateMessageButton;
    this.profileEntry = profileEntry;
    this.selfOnlyArea = selfOnlyArea;
    this.starlightLayout = starlightLayout;
    this.starlightCount = starlightCount;
    this.starlightDivider = starlightDivider;
    this.statsLayout = statsLayout;
    this.statusActionButton = statusActionButton;
    this.statusArrowIcon = statusArrowIcon;
    this.statusDetailLayout = statusDetailLayout;
    this.statusDetailText = statusDetailText;
    this.statusHintText = statusHintText;
    this.statusTagView = statusTagView;
    this.switchAccount = switchAccount;
    this.tagLayout = tagLayout;
    this.tagSection = tagSection;
    this.topVipButton = topVipButton;
    this.topVipTip = topVipTip;
    this.userIdText = userIdText;
    this.vipCard = vipCard;
    this.vipButton = vipButton;
    this.vipDesc = vipDesc;
    this.vipInfoIcon = vipInfoIcon;
    this.vipLevelIcon = vipLevelIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMySelfInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMySelfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named Tf, while every child id in bind carries a my_info_ prefix; the inflated
    // root must contain all of them or bind throws.
    View root = inflater.inflate(R.layout.Tf, parent, false);
    // inflate was told not to attach, so the root comes back as itself; this addView attaches it
    // and throws NullPointerException if attachToParent is true with a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMySelfInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the error lines below, with id left at the id that failed. For
    // example, a root with everything up to my_info_dkp_count but no my_info_dkp_divider is
    // reported as missing that divider.
    missingId: {
      id = R.id.my_info_action_layout;
      // findChildView is a different ViewFinder method from the findChildViewById used by the
      // editor bindings; bind relies only on its null result to detect a missing view.
      LinearLayout actionLayout = ViewFinder.findChildView(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.my_info_avatar;
      ImageView avatar = ViewFinder.findChildView(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.my_info_avatar_frame;
      ImageView avatarFrame = ViewFinder.findChildView(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.my_info_bind_tip;
      SDTextView bindTip = ViewFinder.findChildView(rootView, id);
      if (bindTip == null) {
        break missingId;
      }

      id = R.id.my_info_certified_badge;
      ImageView certifiedBadge = ViewFinder.findChildView(rootView, id);
      if (certifiedBadge == null) {
        break missingId;
      }

      id = R.id.my_info_default_status_layout;
      LinearLayout defaultStatusLayout = ViewFinder.findChildView(rootView, id);
      if (defaultStatusLayout == null) {
        break missingId;
      }

      id = R.id.my_info_default_status_icon;
      ImageView defaultStatusIcon = ViewFinder.findChildView(rootView, id);
      if (defaultStatusIcon == null) {
        break missingId;
      }

      id = R.id.my_info_default_status_text;
      SDTextView defaultStatusText = ViewFinder.findChildView(rootView, id);
      if (defaultStatusText == null) {
        break missingId;
      }

      id = R.id.my_info_dkp_layout;
      LinearLayout dkpLayout = ViewFinder.findChildView(rootView, id);
      if (dkpLayout == null) {
        break missingId;
      }

      id = R.id.my_info_dkp_count;
      SDTextView dkpCount = ViewFinder.findChildView(rootView, id);
      if (dkpCount == null) {
        break missingId;
      }

      id = R.id.my_info_dkp_divider;
      // Assigned to View with no narrower type, matching the dkpDivider field.
      View dkpDivider = ViewFinder.findChildView(rootView, id);
      if (dkpDivider == null) {
        break missingId;
      }

      id = R.id.my_info_external_id;
      SDTextView externalId = ViewFinder.findChildView(rootView, id);
      if (externalId == null) {
        break missingId;
      }

      id = R.id.my_info_extra_layout;
      LinearLayout extraLayout = ViewFinder.findChildView(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.my_info_fan_club_layout;
      LinearLayout fanClubLayout = ViewFinder.findChildView(rootView, id);
      if (fanClubLayout == null) {
        break missingId;
      }

      id = R.id.my_info_fan_club_name_text;
      SDTextView fanClubNameText = ViewFinder.findChildView(rootView, id);
      if (fanClubNameText == null) {
        break missingId;
      }

      id = R.id.my_info_fans_layout;
      LinearLayout fansLayout = ViewFinder.findChildView(rootView, id);
      if (fansLayout == null) {
        break missingId;
      }

      id = R.id.my_info_fans_count;
      SDTextView fansCount = ViewFinder.findChildView(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.my_info_follow_area;
      LinearLayout followArea = ViewFinder.findChildView(rootView, id);
      if (followArea == null) {
        break missingId;
      }

      id = R.id.my_info_follow_button;
      // Looked up as a LinearLayout, while its icon and text are fetched by their own ids in the
      // next two steps.
      LinearLayout followButton = ViewFinder.findChildView(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.my_info_follow_button_icon;
      ImageView followButtonIcon = ViewFinder.findChildView(rootView, id);
      if (followButtonIcon == null) {
        break missingId;
      }

      id = R.id.my_info_follow_button_text;
      SDTextView followButtonText = ViewFinder.findChildView(rootView, id);
      if (followButtonText == null) {
        break missingId;
      }

      id = R.id.my_info_follow_icon;
      ImageView followIcon = ViewFinder.findChildView(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.my_info_follow_text;
      SDTextView followText = ViewFinder.findChildView(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.my_info_follow_layout;
      LinearLayout followLayout = ViewFinder.findChildView(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.my_info_follow_count;
      SDTextView followCount = ViewFinder.findChildView(rootView, id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.my_info_identity_badge;
      ImageView identityBadge = ViewFinder.findChildView(rootView, id);
      if (identityBadge == null) {
        break missingId;
      }

      id = R.id.my_info_info_layout;
      LinearLayout infoLayout = ViewFinder.findChildView(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.my_info_intro;
      SDTextView intro = ViewFinder.findChildView(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.my_info_like_layout;
      LinearLayout likeLayout = ViewFinder.findChildView(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.my_info_like_count;
      SDTextView likeCount = ViewFinder.findChildView(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.my_info_like_divider;
      View likeDivider = ViewFinder.findChildView(rootView, id);
      if (likeDivider == null) {
        break missingId;
      }

      id = R.id.my_info_medal_image;
      ImageView medalImage = ViewFinder.findChildView(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.my_info_name_layout;
      LinearLayout nameLayout = ViewFinder.findChildView(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.my_info_nickname;
      SDTextView nickname = ViewFinder.findChildView(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.my_info_post_layout;
      LinearLayout postLayout = ViewFinder.findChildView(rootView, id);
      if (postLayout == null) {
        break missingId;
      }

      id = R.id.my_info_post_count;
      SDTextView postCount = ViewFinder.findChildView(rootView, id);
      if (postCount == null) {
        break missingId;
      }

      id = R.id.my_info_private_message_button;
      ImageView privateMessageButton = ViewFinder.findChildView(rootView, id);
      if (privateMessageButton == null) {
        break missingId;
      }

      id = R.id.my_info_profile_entry;
      ImageView profileEntry = ViewFinder.findChildView(rootView, id);
      if (profileEntry == null) {
        break missingId;
      }

      id = R.id.my_info_self_only_area;
      // Required here like every other view, so a root without my_info_self_only_area never
      // produces a binding.
      LinearLayout selfOnlyArea = ViewFinder.findChildView(rootView, id);
      if (selfOnlyArea == null) {
        break missingId;
      }

      id = R.id.my_info_starlight_layout;
      LinearLayout starlightLayout = ViewFinder.findChildView(rootView, id);
      if (starlightLayout == null) {
        break missingId;
      }

      id = R.id.my_info_starlight_count;
      SDTextView starlightCount = ViewFinder.findChildView(rootView, id);
      if (starlightCount == null) {
        break missingId;
      }

      id = R.id.my_info_starlight_divider;
      View starlightDivider = ViewFinder.findChildView(rootView, id);
      if (starlightDivider == null) {
        break missingId;
      }

      id = R.id.my_info_stats_layout;
      LinearLayout statsLayout = ViewFinder.findChildView(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.my_info_status_action_button;
      SDTextView statusActionButton = ViewFinder.findChildView(rootView, id);
      if (statusActionButton == null) {
        break missingId;
      }

      id = R.id.my_info_status_arrow_icon;
      ImageView statusArrowIcon = ViewFinder.findChildView(rootView, id);
      if (statusArrowIcon == null) {
        break missingId;
      }

      id = R.id.my_info_status_detail_layout;
      LinearLayout statusDetailLayout = ViewFinder.findChildView(rootView, id);
      if (statusDetailLayout == null) {
        break missingId;
      }

      id = R.id.my_info_status_detail_text;
      SDTextView statusDetailText = ViewFinder.findChildView(rootView, id);
      if (statusDetailText == null) {
        break missingId;
      }

      id = R.id.my_info_status_hint_text;
      SDTextView statusHintText = ViewFinder.findChildView(rootView, id);
      if (statusHintText == null) {
        break missingId;
      }

      id = R.id.my_info_status_tag_view;
      SDTextView statusTagView = ViewFinder.findChildView(rootView, id);
      if (statusTagView == null) {
        break missingId;
      }

      id = R.id.my_info_switch_account;
      ImageView switchAccount = ViewFinder.findChildView(rootView, id);
      if (switchAccount == null) {
        break missingId;
      }

      id = R.id.my_info_tag_layout;
      LinearLayout tagLayout = ViewFinder.findChildView(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.my_info_tag_section;
      LinearLayout tagSection = ViewFinder.findChildView(rootView, id);
      if (tagSection == null) {
        break missingId;
      }

      id = R.id.my_info_top_vip_button;
      ImageView topVipButton = ViewFinder.findChildView(rootView, id);
      if (topVipButton == null) {
        break missingId;
      }

      id = R.id.my_info_top_vip_tip;
      SDTextView topVipTip = ViewFinder.findChildView(rootView, id);
      if (topVipTip == null) {
        break missingId;
      }

      id = R.id.my_info_user_id_text;
      SDTextView userIdText = ViewFinder.findChildView(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.my_info_vip_card;
      LinearLayout vipCard = ViewFinder.findChildView(rootView, id);
      if (vipCard == null) {
        break missingId;
      }

      id = R.id.my_info_vip_button;
      SDTextView vipButton = ViewFinder.findChildView(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      id = R.id.my_info_vip_desc;
      SDTextView vipDesc = ViewFinder.findChildView(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.my_info_vip_info_icon;
      ImageView vipInfoIcon = ViewFinder.findChildView(rootView, id);
      if (vipInfoIcon == null) {
        break missingId;
      }

      id = R.id.my_info_vip_level_icon;
      // The last lookup; reaching the constructor below means all the ids above were found.
      ImageView vipLevelIcon = ViewFinder.findChildView(rootView, id);
      if (vipLevelIcon == null) {
        break missingId;
      }

      // The arguments repeat the constructor's parameter order, and the root cast to
      // ConstraintLayout happens only now, after all lookups succeeded.
      return new ViewMySelfInfoBinding((ConstraintLayout) rootView, actionLayout, avatar, avatarFrame, bindTip, certifiedBadge, defaultStatusLayout, defaultStatusIcon, defaultStatusText, dkpLayout, dkpCount, dkpDivider, externalId, extraLayout, fanClubLayout, fanClubNameText, fansLayout, fansCount, followArea, followButton, followButtonIcon, followButtonText, followIcon, followText, followLayout, followCount, identityBadge, infoLayout, intro, likeLayout, likeCount, likeDivider, medalImage, nameLayout, nickname, postLayout, postCount, privateMessageButton, profileEntry, selfOnlyArea, starlightLayout, starlightCount, starlightDivider, statsLayout, statusActionButton, statusArrowIcon, statusDetailLayout, statusDetailText, statusHintText, statusTagView, switchAccount, tagLayout, tagSection, topVipButton, topVipTip, userIdText, vipCard, vipButton, vipDesc, vipInfoIcon, vipLevelIcon);
    }
    // getResourceName gives the package:type/entry name of the failed id for the message; an id it
    // cannot resolve throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
