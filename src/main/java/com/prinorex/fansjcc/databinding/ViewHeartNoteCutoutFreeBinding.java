/*
 * Wraps one inflated cutout screen and gives typed access to its background and overlay images,
 * the CutoutCanvasView, a toolbar layout and an included sheet. inflate builds the tree from
 * R.layout.jf, optionally adds it to a parent, and calls bind. bind fetches each child by id in
 * order and throws at the first one missing. For the sheet it checks only that the view exists and
 * hands it to ViewHeartNoteCutoutSheetBinding.bind, keeping the resulting binding as a field.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.layout.SDLinearLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.activity.heart_note.cutout.CutoutCanvasView;

public final class ViewHeartNoteCutoutFreeBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final CutoutCanvasView cutoutCanvas;

  @NonNull
  public final ViewHeartNoteCutoutSheetBinding sheetBinding;

  @NonNull
  public final SDLinearLayout toolbarLayout;

  private ViewHeartNoteCutoutFreeBinding(@NonNull SDConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView overlayImage,
      @NonNull CutoutCanvasView cutoutCanvas,
      @NonNull ViewHeartNoteCutoutSheetBinding sheetBinding,
      @NonNull SDLinearLayout toolbarLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.overlayImage = overlayImage;
    this.cutoutCanvas = cutoutCanvas;
    this.sheetBinding = sheetBinding;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteCutoutFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteCutoutFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, the parent supplies LayoutParams only; if attachToParent is true it
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.jf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteCutoutFreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.E2;
      ImageView backgroundImage = ViewFinder.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.Q2;
      ImageView overlayImage = ViewFinder.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.V6;
      CutoutCanvasView cutoutCanvas = ViewFinder.findChildViewById(rootView, id);
      if (cutoutCanvas == null) {
        break missingId;
      }

      // This is the sheet's root found by id, not a leaf view. It is checked for null like the
      // other children before being handed to the nested binding.
      id = R.id.mJ;
      View sheetView = ViewFinder.findChildViewById(rootView, id);
      if (sheetView == null) {
        break missingId;
      }
      // Whatever views the sheet contains are checked by ViewHeartNoteCutoutSheetBinding.bind, not
      // by this method. This line sits between the sheet lookup and the toolbar lookup.
      ViewHeartNoteCutoutSheetBinding sheetBinding = ViewHeartNoteCutoutSheetBinding.bind(sheetView);

      id = R.id.F00;
      SDLinearLayout toolbarLayout = ViewFinder.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root must be an SDConstraintLayout, or this cast fails after every lookup has already
      // succeeded.
      return new ViewHeartNoteCutoutFreeBinding((SDConstraintLayout) rootView, backgroundImage,
          overlayImage, cutoutCanvas, sheetBinding, toolbarLayout);
    }
    // id still holds the lookup that failed, so the message names the first missing child, such as
    // R.id.F00 if only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
