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
 * Binding for layout item_my_follow, a row of the follow and fans lists (MyFollowAdapter): avatar, nickname, member icon and level badge, fans count, intro and the follow button with its icon and label.
 */
public final class ItemMyFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final SDTextView tvNickname;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final SDTextView viewLevel;

  @NonNull
  public final SDTextView tvFans;

  @NonNull
  public final SDTextView tvIntro;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final SDTextView tvFollow;

  private ItemMyFollowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull SDTextView tvNickname, @NonNull ImageView ivMember, @NonNull SDTextView viewLevel, @NonNull SDTextView tvFans, @NonNull SDTextView tvIntro, @NonNull LinearLayout llFollow, @NonNull ImageView ivFollow, @NonNull SDTextView tvFollow) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.ivMember = ivMember;
    this.viewLevel = viewLevel;
    this.tvFans = tvFans;
    this.tvIntro = tvIntro;
    this.llFollow = llFollow;
    this.ivFollow = ivFollow;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFollowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_follow_iv_avatar;
      ImageView ivAvatar = ViewFinder.findChildView(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.my_follow_tv_nickname;
      SDTextView tvNickname = ViewFinder.findChildView(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.my_follow_iv_member;
      ImageView ivMember = ViewFinder.findChildView(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.my_follow_view_level;
      SDTextView viewLevel = ViewFinder.findChildView(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.my_follow_tv_fans;
      SDTextView tvFans = ViewFinder.findChildView(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.my_follow_tv_intro;
      SDTextView tvIntro = ViewFinder.findChildView(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.my_follow_ll_follow;
      LinearLayout llFollow = ViewFinder.findChildView(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.my_follow_iv_follow;
      ImageView ivFollow = ViewFinder.findChildView(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.my_follow_tv_follow;
      SDTextView tvFollow = ViewFinder.findChildView(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      return new ItemMyFollowBinding((ConstraintLayout) rootView, ivAvatar, tvNickname, ivMember, viewLevel, tvFans, tvIntro, llFollow, ivFollow, tvFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
