/*
 * Binds the views of R.layout.v0 to typed final fields for a screen whose root is a FrameLayout.
 * inflate builds the tree and passes its root to bind. bind looks up twenty-six children by id in
 * a fixed order and calls the private constructor only when all are present, otherwise throwing a
 * NullPointerException that names the first missing id. The constructor gives several views two
 * public fields each, and it fills frameLayout2 with the root itself. Because of this, some pairs
 * of fields share one object, and a change made through either name shows in both.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.VerticalCapStretchImageView;

/**
 * The private constructor means instances come only from bind; every field is final and non-null
 * once built.
 */
public final class ActivityMyFlashCardGiveawayPreviewBinding implements ViewBinding {
  /**
   * Root of the tree; bind passes the same object in as frameLayout2.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * The same object as linearLayout1, since the constructor assigns both fields from one argument.
   */
  @NonNull
  public final LinearLayout btnFanCircle;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The same object as linearLayout2, assigned from the same argument.
   */
  @NonNull
  public final LinearLayout btnPrivateChat;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * The same object as linearLayout3, assigned from the same argument.
   */
  @NonNull
  public final LinearLayout btnSaveLocal;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * The same object as linearLayout4, assigned from the same argument.
   */
  @NonNull
  public final LinearLayout btnWechat;

  @NonNull
  public final VerticalCapStretchImageView stretchImageView;

  @NonNull
  public final ImageView imageView1;

  /**
   * The same object as imageView1, assigned from the same argument.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundImageView roundImageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * The same object as imageView3; imageView2 is a separate view.
   */
  @NonNull
  public final ImageView ivReceiveCardFace;

  @NonNull
  public final RoundImageView roundImageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * The same object as linearLayout5, assigned from the same argument.
   */
  @NonNull
  public final LinearLayout layoutPosterBag;

  @NonNull
  public final SDLinearLayout sdLinearLayout;

  /**
   * The same object as sdLinearLayout, assigned from the same argument.
   */
  @NonNull
  public final SDLinearLayout layoutTags;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * The same object as linearLayout6, assigned from the same argument.
   */
  @NonNull
  public final LinearLayout layoutPosterCard;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * The same object as linearLayout7, assigned from the same argument.
   */
  @NonNull
  public final LinearLayout layoutPosterReceive;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * The same object as linearLayout8, assigned from the same argument.
   */
  @NonNull
  public final LinearLayout layoutTagFanGroup;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * The same object as linearLayout9, assigned from the same argument.
   */
  @NonNull
  public final LinearLayout layoutTagFanLevel;

  /**
   * Not a separate child: bind passes the root for this parameter, so this field and rootView hold
   * one object.
   */
  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final SDTextView sdTextView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final SDTextView sdTextView2;

  @NonNull
  public final SDTextView sdTextView3;

  @NonNull
  public final TextView textView4;

  /**
   * Takes twenty-seven views plus the root. Twelve of them are each stored in two fields, which is
   * why the field list is longer than the parameter list.
   */
  private ActivityMyFlashCardGiveawayPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull VerticalCapStretchImageView stretchImageView, @NonNull ImageView imageView1,
      @NonNull RoundImageView roundImageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull RoundImageView roundImageView2,
      @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout5,
      @NonNull SDLinearLayout sdLinearLayout, @NonNull FrameLayout frameLayout1,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout linearLayout9, @NonNull FrameLayout frameLayout2,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull SDTextView sdTextView1,
      @NonNull TextView textView3, @NonNull SDTextView sdTextView2, @NonNull SDTextView sdTextView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.btnFanCircle = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.btnPrivateChat = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.btnSaveLocal = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.btnWechat = linearLayout4;
    this.stretchImageView = stretchImageView;
    this.imageView1 = imageView1;
    this.ivClose = imageView1;
    this.roundImageView1 = roundImageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivReceiveCardFace = imageView3;
    this.roundImageView2 = roundImageView2;
    this.imageView4 = imageView4;
    this.linearLayout5 = linearLayout5;
    this.layoutPosterBag = linearLayout5;
    this.sdLinearLayout = sdLinearLayout;
    this.layoutTags = sdLinearLayout;
    this.frameLayout1 = frameLayout1;
    this.constraintLayout = constraintLayout;
    this.linearLayout6 = linearLayout6;
    this.layoutPosterCard = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.layoutPosterReceive = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.layoutTagFanGroup = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.layoutTagFanLevel = linearLayout9;
    this.frameLayout2 = frameLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.sdTextView1 = sdTextView1;
    this.textView3 = textView3;
    this.sdTextView2 = sdTextView2;
    this.sdTextView3 = sdTextView3;
    this.textView4 = textView4;
  }

  /**
   * Returns the root as a FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the root then gets no layout params from a parent.
   */
  @NonNull
  public static ActivityMyFlashCardGiveawayPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFlashCardGiveawayPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; whether to attach is decided just below.
    View root = inflater.inflate(R.layout.v0, parent, false);
    // Requires a non-null parent when the flag is true. The root is attached before bind runs, so
    // it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order listed. The id local is updated before each lookup that can
   * fail, so the error path reports the view that broke the chain.
   */
  @NonNull
  public static ActivityMyFlashCardGiveawayPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw after it.
    missingId: {
      id = R.id.g3;
      LinearLayout linearLayout1 = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.q3;
      LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.u3;
      LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.F3;
      LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.wj;
      // Cast to the custom image view type. A view of another type under this id fails with
      // ClassCastException, not the missing-view message.
      VerticalCapStretchImageView stretchImageView =
          (VerticalCapStretchImageView) ViewFinder.findViewById(rootView, id);
      if (stretchImageView == null) {
        break missingId;
      }

      id = R.id.Dj;
      ImageView imageView1 = (ImageView) ViewFinder.findViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.Yj;
      RoundImageView roundImageView1 = (RoundImageView) ViewFinder.findViewById(rootView, id);
      if (roundImageView1 == null) {
        break missingId;
      }

      id = R.id.wk;
      ImageView imageView2 = (ImageView) ViewFinder.findViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.xk;
      ImageView imageView3 = (ImageView) ViewFinder.findViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.Pk;
      RoundImageView roundImageView2 = (RoundImageView) ViewFinder.findViewById(rootView, id);
      if (roundImageView2 == null) {
        break missingId;
      }

      id = R.id.Tk;
      ImageView imageView4 = (ImageView) ViewFinder.findViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.gn;
      LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.hn;
      SDLinearLayout sdLinearLayout = (SDLinearLayout) ViewFinder.findViewById(rootView, id);
      if (sdLinearLayout == null) {
        break missingId;
      }

      id = R.id.in;
      FrameLayout frameLayout1 = (FrameLayout) ViewFinder.findViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.mn;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.rn;
      LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.xn;
      LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.yn;
      LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.zn;
      LinearLayout linearLayout9 = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot fail and id is left unchanged.
      // This cast is one of two that require the root to be a FrameLayout.
      FrameLayout frameLayout2 = (FrameLayout) rootView;

      id = R.id.SY;
      TextView textView1 = (TextView) ViewFinder.findViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.UY;
      TextView textView2 = (TextView) ViewFinder.findViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.IZ;
      SDTextView sdTextView1 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (sdTextView1 == null) {
        break missingId;
      }

      id = R.id.XZ;
      TextView textView3 = (TextView) ViewFinder.findViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.YZ;
      SDTextView sdTextView2 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (sdTextView2 == null) {
        break missingId;
      }

      id = R.id.j00;
      SDTextView sdTextView3 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (sdTextView3 == null) {
        break missingId;
      }

      id = R.id.r00;
      TextView textView4 = (TextView) ViewFinder.findViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout again here for rootView, so a tree with any other top view
      // type cannot be bound.
      return new ActivityMyFlashCardGiveawayPreviewBinding((FrameLayout) rootView, linearLayout1,
          linearLayout2, linearLayout3, linearLayout4, stretchImageView, imageView1,
          roundImageView1, imageView2, imageView3, roundImageView2, imageView4, linearLayout5,
          sdLinearLayout, frameLayout1, constraintLayout, linearLayout6, linearLayout7, linearLayout8,
          linearLayout9, frameLayout2, textView1, textView2, sdTextView1, textView3, sdTextView2,
          sdTextView3, textView4);
    }
    // Example: if every lookup up to R.id.UY succeeds and the one for R.id.IZ returns null, id
    // equals R.id.IZ here. The message names that resource; the frameLayout2 step never affects
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
