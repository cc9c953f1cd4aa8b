/*
 * Gives typed access to a blacklisted-member row whose ConstraintLayout root has seven required
 * children. bind checks them in a fixed order from avatar_view to remove_view, and the first null
 * breaks out to a single throw that reports the current id. Each assignment from the generic
 * findView carries an implicit cast to the declared type. A layout element of another class
 * therefore fails with ClassCastException at its line rather than as a missing view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * View binding of layout item_club_black_list_mgr: a blacklisted club member: avatar, name, member icon, level badge, time, operator avatar, remove button.
 */
public final class ItemClubBlackListMgrBinding implements ViewBinding {
  /**
   * Private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final ImageView membershipIcon;

  /**
   * Declared as SDTextView, so the layout element must be that widget class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final SDTextView levelBadge;

  @NonNull
  public final TextView timeView;

  /**
   * A second avatar in the row, separate from avatarView; both are required by bind.
   */
  @NonNull
  public final ImageView operatorAvatar;

  /**
   * bind only finds this view and attaches no click handling, so the caller wires the remove
   * action.
   */
  @NonNull
  public final TextView removeView;

  private ItemClubBlackListMgrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarView, @NonNull TextView nicknameView, @NonNull ImageView membershipIcon, @NonNull SDTextView levelBadge, @NonNull TextView timeView, @NonNull ImageView operatorAvatar, @NonNull TextView removeView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nicknameView = nicknameView;
    this.membershipIcon = membershipIcon;
    this.levelBadge = levelBadge;
    this.timeView = timeView;
    this.operatorAvatar = operatorAvatar;
    this.removeView = removeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubBlackListMgrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for LayoutParams but attaches only when attachToParent is true, which
   * then requires a non-null parent.
   */
  @NonNull
  public static ItemClubBlackListMgrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_club_black_list_mgr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, if level_badge is missing, the avatar, nickname and
   * membership lookups have already succeeded and id equals R.id.level_badge when the break fires.
   */
  @NonNull
  public static ItemClubBlackListMgrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_view;
      ImageView avatarView = ViewFinder.findView(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nickname_view;
      TextView nicknameView = ViewFinder.findView(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.membership_icon;
      ImageView membershipIcon = ViewFinder.findView(rootView, id);
      if (membershipIcon == null) {
        break missingId;
      }

      id = R.id.level_badge;
      SDTextView levelBadge = ViewFinder.findView(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewFinder.findView(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.operator_avatar;
      ImageView operatorAvatar = ViewFinder.findView(rootView, id);
      if (operatorAvatar == null) {
        break missingId;
      }

      id = R.id.remove_view;
      TextView removeView = ViewFinder.findView(rootView, id);
      if (removeView == null) {
        break missingId;
      }

      return new ItemClubBlackListMgrBinding((ConstraintLayout) rootView, avatarView, nicknameView, membershipIcon, levelBadge, timeView, operatorAvatar, removeView);
    }
    // The shared throw for every break. The resource name comes from the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
