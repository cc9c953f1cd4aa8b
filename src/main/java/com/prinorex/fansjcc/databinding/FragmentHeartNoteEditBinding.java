/*
 * Binds the canvas-editing layout R.layout.z5 and exposes its children as final fields. These are
 * bottom and footer views, a canvas and its containers, a zoomable layout, seven SDTextViews, a
 * status-bar spacer, a title bar and a LinearLayout. inflate builds the tree and hands the root to
 * bind. bind looks up seventeen children in field order and gives up at the first one that is
 * missing. Only a fully resolved tree reaches the private constructor, so every field is non-null
 * in any binding that is returned.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.dataeye.design.widget.canvas_editing.core.SDCanvasView;
import com.dataeye.design.widget.canvas_editing.core.SDZoomableLayout;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.HeartNoteEditBottomView;
import com.prinorex.fansjcc.activity.heart_note.view.edit.creating.HeartNoteEditCreatingView;
import com.prinorex.fansjcc.activity.heart_note.view.edit.titlebar.HeartNoteEditTitleBarView;
import com.prinorex.fansjcc.activity.heart_note.view.editfooter.bottom.HeartNoteEditFooterBottomView;

public final class FragmentHeartNoteEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * HeartNoteEditBottomView taken from R.id.r1, the first view that bind checks.
   */
  @NonNull
  public final HeartNoteEditBottomView bottomView;

  @NonNull
  public final SDCanvasView canvasView;

  /**
   * FrameLayout from R.id.T3. It is separate from canvasView (R.id.S3) and from footerContainer
   * (R.id.oc), which is the other FrameLayout field.
   */
  @NonNull
  public final FrameLayout canvasContainer;

  @NonNull
  public final HeartNoteEditCreatingView creatingView;

  @NonNull
  public final HeartNoteEditFooterBottomView footerBottomView;

  @NonNull
  public final FrameLayout footerContainer;

  /**
   * The seven SDTextView fields are named by the order bind looks them up. firstText is R.id.pc,
   * secondText R.id.qc, thirdText R.id.kv, fourthText R.id.Yy, fifthText R.id.WL, sixthText
   * R.id.aO and seventhText R.id.MO.
   */
  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final SDZoomableLayout zoomableLayout;

  @NonNull
  public final SDTextView thirdText;

  @NonNull
  public final SDTextView fourthText;

  @NonNull
  public final StatusBarSpace statusBarSpace;

  /**
   * Cast to HeartNoteEditTitleBarView. A view of another class under R.id.XI fails with
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final HeartNoteEditTitleBarView titleBarView;

  @NonNull
  public final SDTextView fifthText;

  @NonNull
  public final SDTextView sixthText;

  @NonNull
  public final SDTextView seventhText;

  /**
   * LinearLayout from R.id.v20, the last of the seventeen lookups.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The arguments follow bind's lookup order. Several arguments share a type (two FrameLayouts,
   * seven SDTextViews), so the compiler would accept a swapped pair, and the swap would silently
   * point a field at the wrong view.
   */
  private FragmentHeartNoteEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeartNoteEditBottomView bottomView, @NonNull SDCanvasView canvasView,
      @NonNull FrameLayout canvasContainer, @NonNull HeartNoteEditCreatingView creatingView,
      @NonNull HeartNoteEditFooterBottomView footerBottomView,
      @NonNull FrameLayout footerContainer, @NonNull SDTextView firstText,
      @NonNull SDTextView secondText, @NonNull SDZoomableLayout zoomableLayout,
      @NonNull SDTextView thirdText, @NonNull SDTextView fourthText,
      @NonNull StatusBarSpace statusBarSpace, @NonNull HeartNoteEditTitleBarView titleBarView,
      @NonNull SDTextView fifthText, @NonNull SDTextView sixthText,
      @NonNull SDTextView seventhText, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.canvasView = canvasView;
    this.canvasContainer = canvasContainer;
    this.creatingView = creatingView;
    this.footerBottomView = footerBottomView;
    this.footerContainer = footerContainer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.zoomableLayout = zoomableLayout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.statusBarSpace = statusBarSpace;
    this.titleBarView = titleBarView;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens below, and a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.z5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartNoteEditBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups run in field order, and a break at any one of them skips the rest. A
    // failed call therefore reports exactly one id. For example, with both R.id.kv and R.id.MO
    // absent, the message names only kv, because MO is never searched.
    missingId: {
      id = R.id.r1;
      HeartNoteEditBottomView bottomView =
          (HeartNoteEditBottomView) ViewFinder.findChildView(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.S3;
      SDCanvasView canvasView = (SDCanvasView) ViewFinder.findChildView(rootView, id);
      if (canvasView == null) {
        break missingId;
      }

      id = R.id.T3;
      FrameLayout canvasContainer = (FrameLayout) ViewFinder.findChildView(rootView, id);
      if (canvasContainer == null) {
        break missingId;
      }

      id = R.id.L6;
      HeartNoteEditCreatingView creatingView =
          (HeartNoteEditCreatingView) ViewFinder.findChildView(rootView, id);
      if (creatingView == null) {
        break missingId;
      }

      // The footer bottom view and its container are required here as well, so this layout carries
      // both the edit bottom view and the footer bottom view at once.
      id = R.id.nc;
      HeartNoteEditFooterBottomView footerBottomView =
          (HeartNoteEditFooterBottomView) ViewFinder.findChildView(rootView, id);
      if (footerBottomView == null) {
        break missingId;
      }

      id = R.id.oc;
      FrameLayout footerContainer = (FrameLayout) ViewFinder.findChildView(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.pc;
      SDTextView firstText = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.qc;
      SDTextView secondText = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.rc;
      SDZoomableLayout zoomableLayout = (SDZoomableLayout) ViewFinder.findChildView(rootView, id);
      if (zoomableLayout == null) {
        break missingId;
      }

      id = R.id.kv;
      SDTextView thirdText = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.Yy;
      SDTextView fourthText = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // StatusBarSpace under R.id.mF is required like every other child. A layout variant without
      // it cannot be bound at all.
      id = R.id.mF;
      StatusBarSpace statusBarSpace = (StatusBarSpace) ViewFinder.findChildView(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.XI;
      HeartNoteEditTitleBarView titleBarView =
          (HeartNoteEditTitleBarView) ViewFinder.findChildView(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.WL;
      SDTextView fifthText = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.aO;
      SDTextView sixthText = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.MO;
      SDTextView seventhText = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.v20;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seventeen children resolve, so a root
      // of the wrong class is detected last.
      return new FragmentHeartNoteEditBinding((ConstraintLayout) rootView, bottomView, canvasView,
          canvasContainer, creatingView, footerBottomView, footerContainer, firstText, secondText,
          zoomableLayout, thirdText, fourthText, statusBarSpace, titleBarView, fifthText, sixthText,
          seventhText, linearLayout);
    }
    // id holds the lookup that broke out of the block, and getResourceName turns it into the
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
