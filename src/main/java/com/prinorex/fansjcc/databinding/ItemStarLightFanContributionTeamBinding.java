/*
 * Wraps an inflated view tree and keeps typed, final references to its fourteen views, root
 * included, so callers need no repeated lookups. Callers either inflate the layout md through one
 * of the inflate overloads, both of which end in bind, or pass a root inflated elsewhere straight
 * to bind. bind resolves each required child id in a fixed order and stops at the first one
 * absent. Each field is final and set only by the private constructor, so an instance never
 * changes after bind returns it.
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
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout md: one fans-team row of a team contribution rank (rank badge, logo, name, level, members, leader, best member, total, action button).
 */
public final class ItemStarLightFanContributionTeamBinding implements ViewBinding {
  /**
   * The same view object bind received; getRoot hands back this reference unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView levelLabel;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a LinearLayout container, not a text view, so the view with this id in the layout
   * must be a LinearLayout or a subclass for bind's cast to pass.
   */
  @NonNull
  public final LinearLayout totalDkpView;

  @NonNull
  public final ImageView leaderAvatar;

  @NonNull
  public final TextView leaderNameText;

  @NonNull
  public final ImageView bestUserAvatar;

  @NonNull
  public final TextView bestUserNameText;

  /**
   * Typed SDTextView from the design widget library, so the layout's view with this id must be
   * that class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SDTextView actionButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemStarLightFanContributionTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView rankImage, @NonNull TextView rankText, @NonNull ImageView logoImage, @NonNull TextView groupNameText, @NonNull TextView levelLabel, @NonNull TextView memberCountText, @NonNull TextView titleText, @NonNull LinearLayout totalDkpView, @NonNull ImageView leaderAvatar, @NonNull TextView leaderNameText, @NonNull ImageView bestUserAvatar, @NonNull TextView bestUserNameText, @NonNull SDTextView actionButton) {
    this.rootView = rootView;
    this.rankImage = rankImage;
    this.rankText = rankText;
    this.logoImage = logoImage;
    this.groupNameText = groupNameText;
    this.levelLabel = levelLabel;
    this.memberCountText = memberCountText;
    this.titleText = titleText;
    this.totalDkpView = totalDkpView;
    this.leaderAvatar = leaderAvatar;
    this.leaderNameText = leaderNameText;
    this.bestUserAvatar = bestUserAvatar;
    this.bestUserNameText = bestUserNameText;
    this.actionButton = actionButton;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build the root's layout params from, so the
   * root's layout_ attributes are not applied until some parent lays it out.
   */
  @NonNull
  public static ItemStarLightFanContributionTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarLightFanContributionTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent while attachment is left to the check below, which calls addView on parent and
    // so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.md, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarLightFanContributionTeamBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the labeled block is left by break, it still holds the
    // id of the lookup that failed.
    int id;
    // A break from any check below skips the return and falls through to the error path; an
    // instance is returned only when all thirteen child lookups succeed.
    missingId: {
      id = R.id.team_rank_image;
      // Lookups run in declaration order and stop at the first null, so if this view and a later
      // one are both absent, only this id is reported.
      ImageView rankImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (rankImage == null) {
        break missingId;
      }
      id = R.id.team_rank_text;
      TextView rankText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }
      id = R.id.team_logo_image;
      ImageView logoImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }
      id = R.id.team_group_name_text;
      TextView groupNameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (groupNameText == null) {
        break missingId;
      }
      id = R.id.team_level_label;
      TextView levelLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (levelLabel == null) {
        break missingId;
      }
      id = R.id.team_member_count_text;
      TextView memberCountText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (memberCountText == null) {
        break missingId;
      }
      id = R.id.team_title_text;
      TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.team_total_dkp_view;
      LinearLayout totalDkpView = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (totalDkpView == null) {
        break missingId;
      }
      id = R.id.team_leader_avatar;
      ImageView leaderAvatar = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (leaderAvatar == null) {
        break missingId;
      }
      id = R.id.team_leader_name_text;
      TextView leaderNameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (leaderNameText == null) {
        break missingId;
      }
      id = R.id.team_best_user_avatar;
      ImageView bestUserAvatar = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (bestUserAvatar == null) {
        break missingId;
      }
      id = R.id.team_best_user_name_text;
      TextView bestUserNameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (bestUserNameText == null) {
        break missingId;
      }
      id = R.id.team_action_button;
      SDTextView actionButton = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // Casting the root assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException here, after all children were found.
      return new ItemStarLightFanContributionTeamBinding((LinearLayout) rootView, rankImage, rankText, logoImage, groupNameText, levelLabel, memberCountText, titleText, totalDkpView, leaderAvatar, leaderNameText, bestUserAvatar, bestUserNameText, actionButton);
    }
    // getResourceName turns the int id into a name of the form package:id/team_rank_text, for
    // example when the second lookup failed; an id unknown to the resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view is reported as a NullPointerException whose message carries
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
