/*
 * Binds the spring activity detail layout R.layout.n1, with a FrameLayout root, to twenty typed
 * child references. inflate builds the tree and passes its root to bind. bind looks up each child
 * by id in a fixed order, casts it to its widget type, and stops with a NullPointerException at
 * the first one that is absent. One child is not kept as a plain view: it is handed to
 * ItemSpringAvastBinding.bind, and the resulting nested binding is stored instead. Only when every
 * lookup succeeds is the root cast and the private constructor called.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.view.avatar.FloatingAvatarLayout;
import com.prinorex.fansjcc.view.firework.FireWorkView;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.widget.DanmakuView;

public final class ActivitySpringActDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Every field below is marked NonNull because bind only constructs the binding after each lookup
   * has returned a view.
   */
  @NonNull
  public final FloatingAvatarLayout avatarLayout;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final FireWorkView fireworkView;

  @NonNull
  public final FrameLayout flExtrasConatiner;

  @NonNull
  public final LinearLayout ll;

  /**
   * This field holds a nested binding rather than a View, so callers reach the included layout's
   * children through it instead of calling findViewById on them.
   */
  @NonNull
  public final ItemSpringAvastBinding mIvAvastLayout;

  @NonNull
  public final ImageView mIvBackBottom;

  @NonNull
  public final ImageView mIvBackHead;

  @NonNull
  public final RoundImageView mIvHead;

  @NonNull
  public final StatusBarSpace mStatusBar;

  @NonNull
  public final TextView mTvAutoTitle;

  @NonNull
  public final SDTextView mTvDownNumber;

  @NonNull
  public final TextView mTvEndContent;

  @NonNull
  public final SDTextView mTvJoinInfo;

  @NonNull
  public final TextView mTvLikeCollectionwithtime;

  @NonNull
  public final SDTextView mTvMoolah;

  @NonNull
  public final SDTextView mTvPersonSum;

  @NonNull
  public final SDTextView mTvUpNumber;

  /**
   * The parameters follow the same order as the lookups in bind, and each one is stored unchanged.
   */
  private ActivitySpringActDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingAvatarLayout avatarLayout, @NonNull Button btnLeft, @NonNull Button btnRight,
      @NonNull DanmakuView danmakuView, @NonNull FireWorkView fireworkView,
      @NonNull FrameLayout flExtrasConatiner, @NonNull LinearLayout ll,
      @NonNull ItemSpringAvastBinding mIvAvastLayout, @NonNull ImageView mIvBackBottom,
      @NonNull ImageView mIvBackHead, @NonNull RoundImageView mIvHead,
      @NonNull StatusBarSpace mStatusBar, @NonNull TextView mTvAutoTitle,
      @NonNull SDTextView mTvDownNumber, @NonNull TextView mTvEndContent,
      @NonNull SDTextView mTvJoinInfo, @NonNull TextView mTvLikeCollectionwithtime,
      @NonNull SDTextView mTvMoolah, @NonNull SDTextView mTvPersonSum,
      @NonNull SDTextView mTvUpNumber) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.danmakuView = danmakuView;
    this.fireworkView = fireworkView;
    this.flExtrasConatiner = flExtrasConatiner;
    this.ll = ll;
    this.mIvAvastLayout = mIvAvastLayout;
    this.mIvBackBottom = mIvBackBottom;
    this.mIvBackHead = mIvBackHead;
    this.mIvHead = mIvHead;
    this.mStatusBar = mStatusBar;
    this.mTvAutoTitle = mTvAutoTitle;
    this.mTvDownNumber = mTvDownNumber;
    this.mTvEndContent = mTvEndContent;
    this.mTvJoinInfo = mTvJoinInfo;
    this.mTvLikeCollectionwithtime = mTvLikeCollectionwithtime;
    this.mTvMoolah = mTvMoolah;
    this.mTvPersonSum = mTvPersonSum;
    this.mTvUpNumber = mTvUpNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The type is FrameLayout because bind casts the root to it. A layout whose root is another
    // type cannot produce a binding.
    return rootView;
  }

  @NonNull
  public static ActivitySpringActDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attaching, so the caller is responsible for placing
    // the returned root, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpringActDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument to the inflater is always false, so it returns the layout root. The
    // attachToParent flag is honoured separately by the addView below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.n1, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, so bind still receives the layout root, not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpringActDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.A0;
      // Every lookup casts its result straight to the field's type. A view with the right id but
      // another class fails with ClassCastException rather than being reported as missing.
      FloatingAvatarLayout avatarLayout =
          (FloatingAvatarLayout) ViewFinder.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.J3;
      Button btnLeft = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.K3;
      Button btnRight = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.e7;
      DanmakuView danmakuView = (DanmakuView) ViewFinder.findChildViewById(rootView, id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.Cc;
      FireWorkView fireworkView = (FireWorkView) ViewFinder.findChildViewById(rootView, id);
      if (fireworkView == null) {
        break missingId;
      }

      id = R.id.Dc;
      FrameLayout flExtrasConatiner = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (flExtrasConatiner == null) {
        break missingId;
      }

      id = R.id.me;
      LinearLayout ll = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.qf;
      // This view is left as a plain View, with no cast, because its children are resolved by the
      // nested binding's bind rather than here.
      View mIvAvastLayout = ViewFinder.findChildViewById(rootView, id);
      if (mIvAvastLayout == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence. If it throws, the lookups after it
      // never run, and its own error surfaces instead of one from this method.
      ItemSpringAvastBinding binding_mIvAvastLayout = ItemSpringAvastBinding.bind(mIvAvastLayout);

      id = R.id.Bf;
      ImageView mIvBackBottom = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (mIvBackBottom == null) {
        break missingId;
      }

      id = R.id.qg;
      ImageView mIvBackHead = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (mIvBackHead == null) {
        break missingId;
      }

      id = R.id.Ei;
      RoundImageView mIvHead = (RoundImageView) ViewFinder.findChildViewById(rootView, id);
      if (mIvHead == null) {
        break missingId;
      }

      id = R.id.mF;
      StatusBarSpace mStatusBar = (StatusBarSpace) ViewFinder.findChildViewById(rootView, id);
      if (mStatusBar == null) {
        break missingId;
      }

      id = R.id.PL;
      TextView mTvAutoTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (mTvAutoTitle == null) {
        break missingId;
      }

      id = R.id.GO;
      SDTextView mTvDownNumber = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (mTvDownNumber == null) {
        break missingId;
      }

      id = R.id.ER;
      TextView mTvEndContent = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (mTvEndContent == null) {
        break missingId;
      }

      id = R.id.FR;
      SDTextView mTvJoinInfo = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (mTvJoinInfo == null) {
        break missingId;
      }

      id = R.id.xS;
      TextView mTvLikeCollectionwithtime = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (mTvLikeCollectionwithtime == null) {
        break missingId;
      }

      id = R.id.AS;
      SDTextView mTvMoolah = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (mTvMoolah == null) {
        break missingId;
      }

      id = R.id.UT;
      SDTextView mTvPersonSum = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (mTvPersonSum == null) {
        break missingId;
      }

      id = R.id.UV;
      SDTextView mTvUpNumber = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (mTvUpNumber == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only here, after all twenty lookups, so a missing
      // child is always reported before a wrong root type.
      return new ActivitySpringActDetailBinding((FrameLayout) rootView, avatarLayout, btnLeft,
          btnRight, danmakuView, fireworkView, flExtrasConatiner, ll, binding_mIvAvastLayout,
          mIvBackBottom, mIvBackHead, mIvHead, mStatusBar, mTvAutoTitle, mTvDownNumber,
          mTvEndContent, mTvJoinInfo, mTvLikeCollectionwithtime, mTvMoolah, mTvPersonSum,
          mTvUpNumber);
    }
    // getResourceName turns the stored id back into its resource name for the message. For
    // example, if the lookups up to mTvEndContent succeeded but mTvJoinInfo is absent, id holds
    // R.id.FR.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
