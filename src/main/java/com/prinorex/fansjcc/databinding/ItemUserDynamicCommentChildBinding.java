/*
 * Binds an item layout with a FrameLayout root, exposing twenty-three child references including a
 * ConstraintLayout Barrier and a nested expand-replies binding. Both inflate overloads funnel into
 * bind, which resolves children by id in a fixed sequence that differs from field and constructor
 * order, assigning id before each lookup. The first null result breaks to a shared exit that turns
 * id into its resource name and throws a NullPointerException; otherwise every reference goes to
 * the private constructor. The expand-replies child is located as a plain View and handed to
 * LayoutUserDynamicExpandRepliesBinding.bind, whose result is stored as expandReplies.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemUserDynamicCommentChildBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView badge1;

  @NonNull
  public final ImageView badge2;

  @NonNull
  public final SDTextView content;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SDTextView followText;

  /**
   * A ConstraintLayout helper rather than a visible widget; it is still required, so bind fails if
   * the layout lacks it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final FrameLayout moreContainer;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final LinearLayout replyContainer;

  /**
   * A nested binding, not a View; it is produced by passing the found root view to
   * LayoutUserDynamicExpandRepliesBinding.bind.
   */
  @NonNull
  public final LayoutUserDynamicExpandRepliesBinding expandReplies;

  @NonNull
  public final TextView time;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RoundImageView roundAvatar;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  /**
   * Twenty-four parameters with runs of the same type (ImageView, TextView, FrameLayout,
   * ConstraintLayout) mean a misordered argument still compiles; the single call in bind must
   * follow this order.
   */
  private ItemUserDynamicCommentChildBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionRow, @NonNull ImageView avatar,
      @NonNull ConstraintLayout bottomBar, @NonNull ImageView badge1, @NonNull ImageView badge2,
      @NonNull SDTextView content, @NonNull ConstraintLayout container,
      @NonNull SDTextView followText, @NonNull Barrier barrier, @NonNull TextView likeCount,
      @NonNull TextView nickname, @NonNull FrameLayout moreContainer,
      @NonNull TextView replyCount, @NonNull LinearLayout replyContainer,
      @NonNull LayoutUserDynamicExpandRepliesBinding expandReplies, @NonNull TextView time,
      @NonNull FrameLayout frame,
      @NonNull RoundImageView roundAvatar, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5) {
    this.rootView = rootView;
    this.actionRow = actionRow;
    this.avatar = avatar;
    this.bottomBar = bottomBar;
    this.badge1 = badge1;
    this.badge2 = badge2;
    this.content = content;
    this.container = container;
    this.followText = followText;
    this.barrier = barrier;
    this.likeCount = likeCount;
    this.nickname = nickname;
    this.moreContainer = moreContainer;
    this.replyCount = replyCount;
    this.replyContainer = replyContainer;
    this.expandReplies = expandReplies;
    this.time = time;
    this.frame = frame;
    this.roundAvatar = roundAvatar;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDynamicCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDynamicCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.Od, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDynamicCommentChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checked first, so a root missing every child produces a message naming R.id.a.
      id = R.id.a;
      ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.N1;
      ImageView avatar = (ImageView) ViewFinder.findChildView(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.Q5;
      Barrier barrier = (Barrier) ViewFinder.findChildView(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.Bc;
      FrameLayout frame = (FrameLayout) ViewFinder.findChildView(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.gg;
      ImageView badge1 = (ImageView) ViewFinder.findChildView(rootView, id);
      if (badge1 == null) {
        break missingId;
      }

      id = R.id.hg;
      ImageView badge2 = (ImageView) ViewFinder.findChildView(rootView, id);
      if (badge2 == null) {
        break missingId;
      }

      id = R.id.ig;
      // This cast expects RoundImageView while the other image children are plain ImageView, so a
      // plain ImageView under this id throws ClassCastException.
      RoundImageView roundAvatar = (RoundImageView) ViewFinder.findChildView(rootView, id);
      if (roundAvatar == null) {
        break missingId;
      }

      // The icons are looked up in the order icon4, icon5, icon1, icon2, icon3, so when several
      // are missing the first of that sequence is named, not icon1.
      id = R.id.jg;
      ImageView icon4 = (ImageView) ViewFinder.findChildView(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.lg;
      ImageView icon5 = (ImageView) ViewFinder.findChildView(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.Ah;
      ImageView icon1 = (ImageView) ViewFinder.findChildView(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.Hh;
      ImageView icon2 = (ImageView) ViewFinder.findChildView(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.ai;
      ImageView icon3 = (ImageView) ViewFinder.findChildView(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.Jl;
      // Only the included root's existence is checked here; its own children are left to the
      // nested bind call.
      View expandReplies = ViewFinder.findChildView(rootView, id);
      if (expandReplies == null) {
        break missingId;
      }
      // Runs before the ten lookups that follow, so a failure inside the nested bind surfaces
      // ahead of any of their missing ids.
      LayoutUserDynamicExpandRepliesBinding binding_expandReplies = LayoutUserDynamicExpandRepliesBinding.bind(expandReplies);

      id = R.id.Vn;
      LinearLayout replyContainer = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.Ao;
      FrameLayout moreContainer = (FrameLayout) ViewFinder.findChildView(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.fv;
      ConstraintLayout bottomBar = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.QI;
      LinearLayout actionRow = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.JM;
      SDTextView content = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.KM;
      TextView nickname = (TextView) ViewFinder.findChildView(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.NM;
      TextView time = (TextView) ViewFinder.findChildView(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.RM;
      TextView likeCount = (TextView) ViewFinder.findChildView(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.SM;
      TextView replyCount = (TextView) ViewFinder.findChildView(rootView, id);
      if (replyCount == null) {
        break missingId;
      }

      id = R.id.BQ;
      SDTextView followText = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (followText == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the FrameLayout cast throws
      // ClassCastException for any other root type.
      return new ItemUserDynamicCommentChildBinding((FrameLayout) rootView, actionRow, avatar,
          bottomBar, badge1, badge2, content, container, followText, barrier, likeCount, nickname,
          moreContainer, replyCount, replyContainer, binding_expandReplies, time, frame,
          roundAvatar, icon1, icon2, icon3, icon4, icon5);
    }
    // Example: if replyCount and followText are both absent, id still holds R.id.SM at the break,
    // so that resource name is the one thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
