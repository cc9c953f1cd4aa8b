/*
 * Binds the item_apply_enter_team layout, a ConstraintLayout row with an avatar ImageView, an
 * SDTextView under the iv_level id, and five TextViews for nickname, apply time, intro and two
 * buttons. Both inflate overloads inflate the layout unattached, optionally add it to the parent,
 * then call bind. bind walks seven ids in declaration order inside a labeled block. The first null
 * lookup breaks to a throw that names it, so a returned binding has all seven views set.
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
 * View binding of layout item_apply_enter_team: an application to join a fans team: avatar, name, time, level, intro, accept and reject.
 */
public final class ItemApplyEnterTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvApplyTime;

  /**
   * The view under R.id.iv_level is held as an SDTextView, not an ImageView.
   */
  @NonNull
  public final SDTextView ivLevel;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnReject;

  private ItemApplyEnterTeamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvApplyTime, @NonNull SDTextView ivLevel, @NonNull TextView tvIntro, @NonNull TextView btnAccept, @NonNull TextView btnReject) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvApplyTime = tvApplyTime;
    this.ivLevel = ivLevel;
    this.tvIntro = tvIntro;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyEnterTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyEnterTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true, since addView is called on it below.
    View root = inflater.inflate(R.layout.item_apply_enter_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyEnterTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewFinder.findView(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewFinder.findView(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewFinder.findView(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      // Checked fourth: avatar, nickname and apply time must all be present for the message to
      // name iv_level.
      id = R.id.iv_level;
      SDTextView ivLevel = ViewFinder.findView(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewFinder.findView(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      TextView btnAccept = ViewFinder.findView(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      // This is the last lookup, and it runs only after the six earlier views were found.
      id = R.id.btn_reject;
      TextView btnReject = ViewFinder.findView(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching getRoot's return type.
      return new ItemApplyEnterTeamBinding((ConstraintLayout) rootView, ivAvatar, tvNickname, tvApplyTime, ivLevel, tvIntro, btnAccept, btnReject);
    }
    // id still holds the failing lookup's id. For example, if btn_accept is missing, btn_reject is
    // never looked up and the message carries btn_accept's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
