/*
 * Binds the brush panel: a stroke-width seek bar, a normal-brush image, a curve layout holding a
 * curve-brush image, and a confirm text, under a ConstraintLayout root. bind looks these up in
 * that order and builds the binding only when all five are found. Otherwise it throws with the
 * resource name of the first one missing. This binding only holds views; it sets no listener or
 * state on them.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for the brush panel: stroke width bar, normal and curve brush buttons, and confirm.
 */
public final class ViewHeartNoteEditBottomPaintEditBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, the type forced by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding sets no range, progress or listener on the seek bar.
   */
  @NonNull
  public final SeekBar strokeSeekBar;

  @NonNull
  public final ImageView normalBrushButton;

  /**
   * The curve layout and the curve brush button are bound separately, so each can be changed
   * without looking up the other.
   */
  @NonNull
  public final LinearLayout curveLayout;

  @NonNull
  public final ImageView curveBrushButton;

  @NonNull
  public final SDTextView confirmButton;

  private ViewHeartNoteEditBottomPaintEditBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar strokeSeekBar, @NonNull ImageView normalBrushButton, @NonNull LinearLayout curveLayout, @NonNull ImageView curveBrushButton, @NonNull SDTextView confirmButton) {
    this.rootView = rootView;
    this.strokeSeekBar = strokeSeekBar;
    this.normalBrushButton = normalBrushButton;
    this.curveLayout = curveLayout;
    this.curveBrushButton = curveBrushButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditBottomPaintEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachment off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditBottomPaintEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false, then manual addView; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_heart_note_edit_bottom_paint_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditBottomPaintEditBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block carries the failed ID in id to the code below; lookups stop at
    // the first missing view.
    missingId: {
      id = R.id.paint_edit_stroke_seek_bar;
      SeekBar strokeSeekBar = ViewFinder.findChildViewById(rootView, id);
      if (strokeSeekBar == null) {
        break missingId;
      }

      id = R.id.paint_edit_normal_brush_button;
      ImageView normalBrushButton = ViewFinder.findChildViewById(rootView, id);
      if (normalBrushButton == null) {
        break missingId;
      }

      id = R.id.paint_edit_curve_layout;
      LinearLayout curveLayout = ViewFinder.findChildViewById(rootView, id);
      if (curveLayout == null) {
        break missingId;
      }

      id = R.id.paint_edit_curve_brush_button;
      ImageView curveBrushButton = ViewFinder.findChildViewById(rootView, id);
      if (curveBrushButton == null) {
        break missingId;
      }

      id = R.id.paint_edit_confirm_button;
      SDTextView confirmButton = ViewFinder.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another type ends in a ClassCastException.
      return new ViewHeartNoteEditBottomPaintEditBinding((ConstraintLayout) rootView, strokeSeekBar, normalBrushButton, curveLayout, curveBrushButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
