/*
 * Drives a freehand cutout editor: a source bitmap and a StrokeCanvas mask of the same size are
 * handed to the cutout canvas, and exportCutout saves the masked result through
 * CutoutFileExporter. initView wires the shared bottom-sheet controls and puts one layout listener
 * on the toolbar, the canvas and the status-bar view. That way the canvas's bottom inset is
 * recomputed whenever any of them changes size. setPreviewMode hides the sheet and toolbar and
 * posts the inset update so it runs after the new visibility is laid out.
 */
package com.prinorex.fansjcc.activity.heart_note.cutout;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseActivityFrameLayout;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.bitmap.CutoutFileExporter;
import com.prinorex.fansjcc.bitmap.StrokeCanvas;
import com.prinorex.fansjcc.databinding.ViewHeartNoteCutoutFreeBinding;

import java.io.File;

public class CutoutFreeView extends BaseActivityFrameLayout<ViewHeartNoteCutoutFreeBinding> {
  @Nullable
  public Bitmap bitmap;
  @Nullable
  public StrokeCanvas mask;
  /**
   * Kept so that setBitmap can reapply the current preview state to the canvas after a new image
   * is set.
   */
  public boolean previewMode;

  public CutoutFreeView(@NonNull Context context) {
    this(context, null);
  }

  public CutoutFreeView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void setBitmap(Bitmap sourceBitmap) {
    bitmap = sourceBitmap;
    // A null or recycled bitmap drops the mask and clears the canvas, so exportCutout then returns
    // null.
    if (bitmap == null || bitmap.isRecycled()) {
      mask = null;
      binding.cutoutCanvas.setImage(null, null);
      return;
    }
    // The mask is reused when its dimensions match, so strokes carry over to a same-size image: a
    // 1080x1920 bitmap replaced by another 1080x1920 keeps the mask, while a 720x1280 one gets a
    // fresh mask.
    if (mask == null || !mask.sameSize(bitmap.getWidth(), bitmap.getHeight())) {
      mask = new StrokeCanvas(bitmap.getWidth(), bitmap.getHeight());
    }
    binding.cutoutCanvas.setImage(bitmap, mask);
    binding.cutoutCanvas.setPreviewMode(previewMode);
  }

  public File exportCutout(Context context) {
    // Both are null before the first setBitmap call and after it is given a null or recycled
    // bitmap.
    if (bitmap == null || mask == null) {
      return null;
    }
    return CutoutFileExporter.exportMasked(context, bitmap, mask, CutoutFileExporter.createFileName("cutout_free"));
  }

  public boolean hasEdits() {
    return mask != null && mask.isBlank();
  }

  public boolean isPreviewMode() {
    return previewMode;
  }

  public void reset() {
    binding.cutoutCanvas.fitIfUntouched();
  }

  public final float getStatusBarOffset() {
    View rootView = getRootView();
    // Prefers the measured height of the SG view in the root view, and falls back to
    // SDDisplayHelper when that view is absent or not yet laid out (height 0).
    View statusBar = rootView == null ? null : rootView.findViewById(R.id.SG);
    return statusBar != null && statusBar.getHeight() > 0
        ? statusBar.getHeight()
        : SDDisplayHelper.getStatusBarHeight(getContext());
  }

  public final void updateBottomLayout() {
    // The toolbar counts as taking space when VISIBLE or INVISIBLE; only GONE excludes it from the
    // inset.
    binding.cutoutCanvas.setBottomInset(
        binding.toolbarLayout, binding.toolbarLayout.getVisibility() != GONE, getStatusBarOffset());
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    CutoutViewBinder.bindControls(
        binding.cutoutCanvas,
        binding.overlayImage,
        binding.backgroundImage,
        binding.sheetBinding.panelLayout,
        binding.sheetBinding.seekBarLayout,
        binding.sheetBinding.paintSeekBar,
        binding.sheetBinding.firstActionLayout,
        binding.sheetBinding.firstActionIcon,
        binding.sheetBinding.firstActionText,
        binding.sheetBinding.secondActionLayout,
        binding.sheetBinding.secondActionIcon,
        binding.sheetBinding.secondActionText,
        binding.sheetBinding.thirdActionLayout,
        binding.sheetBinding.thirdActionIcon,
        binding.sheetBinding.thirdActionText,
        new ImageView[]{
            binding.sheetBinding.optionImage0,
            binding.sheetBinding.optionImage1,
            binding.sheetBinding.optionImage2,
            binding.sheetBinding.optionImage3,
            binding.sheetBinding.optionImage4,
            binding.sheetBinding.optionImage5,
            binding.sheetBinding.optionImage6,
            binding.sheetBinding.optionImage7,
            binding.sheetBinding.optionImage8},
        new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8},
        () -> {
        });
    View.OnLayoutChangeListener layoutChangeListener =
        (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updateBottomLayout();
    binding.toolbarLayout.addOnLayoutChangeListener(layoutChangeListener);
    binding.cutoutCanvas.addOnLayoutChangeListener(layoutChangeListener);
    // Posted so that the lookup runs once the view is attached and the root view contains the SG
    // view; the direct call below covers the current layout meanwhile.
    post(() -> {
      View statusBar = getRootView() == null ? null : getRootView().findViewById(R.id.SG);
      if (statusBar != null) {
        statusBar.addOnLayoutChangeListener(layoutChangeListener);
      }
      updateBottomLayout();
    });
    updateBottomLayout();
  }

  public void setPreviewMode(boolean previewMode) {
    this.previewMode = previewMode;
    binding.cutoutCanvas.setPreviewMode(previewMode);
    binding.sheetBinding.getRoot().setVisibility(previewMode ? GONE : VISIBLE);
    // INVISIBLE rather than GONE keeps the toolbar's space, so updateBottomLayout still reserves
    // room for it in preview.
    binding.toolbarLayout.setVisibility(previewMode ? INVISIBLE : VISIBLE);
    binding.toolbarLayout.post(this::updateBottomLayout);
  }

  @Override
  public boolean isDirty() {
    // False when there is no mask; otherwise true if the mask has undo history or reports isBlank.
    return mask != null && (mask.canUndo() || mask.isBlank());
  }
}
