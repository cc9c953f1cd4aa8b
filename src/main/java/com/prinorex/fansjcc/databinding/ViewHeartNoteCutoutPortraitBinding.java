/*
 * Binds the portrait cut-out layout to typed fields so callers reach its six child views without
 * their own lookups. Both inflate overloads end in bind. It looks up each child by resource ID in
 * a fixed order, then either builds the binding or throws naming the first view not found. The
 * tool sheet is not kept as a raw view: its container goes to
 * ViewHeartNoteCutoutSheetBinding.bind, so binding this page also binds the sheet's children, and
 * can fail on them.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.layout.SDLinearLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.heart_note.cutout.CutoutCanvasView;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for the portrait cut-out page: background and overlay images, the cut-out canvas, the empty hint, the tool sheet and the toolbar.
 */
public final class ViewHeartNoteCutoutPortraitBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed to SDConstraintLayout
   * by the cast in bind.
   */
  @NonNull
  private final SDConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final CutoutCanvasView cutoutCanvas;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * A nested binding, not a view; the sheet's container is sheetBinding.getRoot() and its children
   * are that binding's fields.
   */
  @NonNull
  public final ViewHeartNoteCutoutSheetBinding sheetBinding;

  @NonNull
  public final SDLinearLayout toolbarLayout;

  private ViewHeartNoteCutoutPortraitBinding(@NonNull SDConstraintLayout rootView, @NonNull ImageView backgroundImage, @NonNull ImageView overlayImage, @NonNull CutoutCanvasView cutoutCanvas, @NonNull LinearLayout emptyView, @NonNull ViewHeartNoteCutoutSheetBinding sheetBinding, @NonNull SDLinearLayout toolbarLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.overlayImage = overlayImage;
    this.cutoutCanvas = cutoutCanvas;
    this.emptyView = emptyView;
    this.sheetBinding = sheetBinding;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteCutoutPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteCutoutPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the inflater take layout params from parent while
    // attachment is done by hand below; with attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_heart_note_cutout_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteCutoutPortraitBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the error code below; id still holds
    // the ID that failed, so the message names the first missing view in this order.
    missingId: {
      id = R.id.cutout_portrait_background_image;
      ImageView backgroundImage = ViewFinder.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cutout_portrait_overlay_image;
      ImageView overlayImage = ViewFinder.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.cutout_portrait_cutout_canvas;
      CutoutCanvasView cutoutCanvas = ViewFinder.findChildViewById(rootView, id);
      if (cutoutCanvas == null) {
        break missingId;
      }

      id = R.id.cutout_portrait_empty_view;
      LinearLayout emptyView = ViewFinder.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.cutout_portrait_sheet_binding;
      View sheetBindingView = ViewFinder.findChildViewById(rootView, id);
      if (sheetBindingView == null) {
        break missingId;
      }
      // This call throws on its own if any sheet child is missing, and casts sheetBindingView to
      // LinearLayout, so the included sheet's root must be that type.
      ViewHeartNoteCutoutSheetBinding sheetBinding = ViewHeartNoteCutoutSheetBinding.bind(sheetBindingView);

      id = R.id.cutout_portrait_toolbar_layout;
      SDLinearLayout toolbarLayout = ViewFinder.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast requires the root to be an SDConstraintLayout; any other root type ends in a
      // ClassCastException.
      return new ViewHeartNoteCutoutPortraitBinding((SDConstraintLayout) rootView, backgroundImage, overlayImage, cutoutCanvas, emptyView, sheetBinding, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
