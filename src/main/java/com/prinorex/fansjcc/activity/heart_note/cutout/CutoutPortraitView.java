/*
 * Drives a portrait cutout editor built like the free variant, but it also tracks a recognition
 * flag and shows an empty view when there is no image. setBitmap, setPreviewMode and
 * setRecognizing each store state and then call updateVisibility, which chooses among the empty,
 * recognizing, preview and editing layouts. After each choice it refreshes the canvas's bottom
 * inset. exportCutout saves either the masked image or the untouched bitmap, depending on the
 * mask.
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
import com.prinorex.fansjcc.databinding.ViewHeartNoteCutoutPortraitBinding;

import java.io.File;

public class CutoutPortraitView extends BaseActivityFrameLayout<ViewHeartNoteCutoutPortraitBinding> {
  @Nullable
  public Bitmap bitmap;
  @Nullable
  public StrokeCanvas mask;
  public boolean previewMode;
  /**
   * While true the canvas is read-only and the sheet hidden, and with no bitmap the empty view is
   * hidden too.
   */
  public boolean recognizing;

  public CutoutPortraitView(@NonNull Context context) {
    this(context, null);
  }

  public CutoutPortraitView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void setBitmap(Bitmap sourceBitmap, boolean reset) {
    bitmap = sourceBitmap;
    if (bitmap == null || bitmap.isRecycled()) {
      mask = null;
      binding.cutoutCanvas.setImage(null, null);
      // Unlike updateVisibility, this shows the empty view even while recognizing is true.
      showEmptyState();
      return;
    }
    // Passing reset forces a new blank mask even when the size matches, discarding existing
    // strokes.
    if (reset || mask == null || !mask.sameSize(bitmap.getWidth(), bitmap.getHeight())) {
      mask = new StrokeCanvas(bitmap.getWidth(), bitmap.getHeight());
    }
    binding.cutoutCanvas.setImage(bitmap, mask);
    updateVisibility();
  }

  public File exportCutout(Context context) {
    if (bitmap == null || bitmap.isRecycled()) {
      return null;
    }
    // The masked export is used only when a mask exists and reports isBlank; in every other case
    // the bitmap is saved as is.
    return mask != null && mask.isBlank()
        ? CutoutFileExporter.exportMasked(context, bitmap, mask, CutoutFileExporter.createFileName("cutout_portrait"))
        : CutoutFileExporter.exportBitmap(context, bitmap, CutoutFileExporter.createFileName("cutout_portrait"));
  }

  /**
   * Same test updateVisibility uses to choose between the empty and canvas layouts.
   */
  public boolean hasBitmap() {
    return bitmap != null && !bitmap.isRecycled();
  }

  public boolean isPreviewMode() {
    return previewMode;
  }

  public void reset() {
    binding.cutoutCanvas.fitIfUntouched();
  }

  public void setPreviewMode(boolean previewMode) {
    this.previewMode = previewMode;
    updateVisibility();
  }

  public void setRecognizing(boolean recognizing) {
    this.recognizing = recognizing;
    updateVisibility();
  }

  @Override
  public boolean isDirty() {
    return mask != null && (mask.canUndo() || mask.isBlank());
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
    binding.cutoutCanvas.setEmptyMaskAsIdentity(true);
    View.OnLayoutChangeListener layoutChangeListener =
        (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updateBottomLayout();
    binding.toolbarLayout.addOnLayoutChangeListener(layoutChangeListener);
    binding.cutoutCanvas.addOnLayoutChangeListener(layoutChangeListener);
    post(() -> {
      View statusBar = getRootView() == null ? null : getRootView().findViewById(R.id.SG);
      if (statusBar != null) {
        statusBar.addOnLayoutChangeListener(layoutChangeListener);
      }
      updateBottomLayout();
    });
    // The view starts in the empty state until setBitmap supplies an image.
    showEmptyState();
    updateBottomLayout();
  }

  public final void showEmptyState() {
    binding.cutoutCanvas.setVisibility(GONE);
    binding.emptyView.setVisibility(VISIBLE);
    binding.sheetBinding.getRoot().setVisibility(GONE);
    // With the toolbar GONE, updateBottomLayout reserves no toolbar space.
    binding.toolbarLayout.setVisibility(GONE);
  }

  // Canvas stays read-only while previewing or while recognition is running.
  public final void updateVisibility() {
    boolean hasBitmap = bitmap != null && !bitmap.isRecycled();
    binding.cutoutCanvas.setPreviewMode(previewMode || recognizing);
    // With no image, the canvas, sheet and toolbar are hidden, and the empty view shows only when
    // not recognizing. The inset is updated at once because the GONE toolbar needs no layout pass.
    if (!hasBitmap) {
      binding.cutoutCanvas.setVisibility(GONE);
      binding.emptyView.setVisibility(recognizing ? GONE : VISIBLE);
      binding.sheetBinding.getRoot().setVisibility(GONE);
      binding.toolbarLayout.setVisibility(GONE);
      updateBottomLayout();
      return;
    }
    binding.cutoutCanvas.setVisibility(VISIBLE);
    binding.emptyView.setVisibility(GONE);
    // With an image being recognized, the canvas stays visible but the sheet is hidden, and the
    // toolbar is INVISIBLE so its space is kept.
    if (recognizing) {
      binding.sheetBinding.getRoot().setVisibility(GONE);
      binding.toolbarLayout.setVisibility(INVISIBLE);
      binding.toolbarLayout.post(this::updateBottomLayout);
      return;
    }
    // Preview hides the sheet and makes the toolbar invisible, while editing shows both; the inset
    // update is posted to run after the toolbar is laid out.
    binding.sheetBinding.getRoot().setVisibility(previewMode ? GONE : VISIBLE);
    binding.toolbarLayout.setVisibility(previewMode ? INVISIBLE : VISIBLE);
    binding.toolbarLayout.post(this::updateBottomLayout);
  }

  /**
   * Uses the measured SG view height when it is positive, otherwise the height from
   * SDDisplayHelper.
   */
  private float getStatusBarOffset() {
    View rootView = getRootView();
    View statusBar = rootView == null ? null : rootView.findViewById(R.id.SG);
    return statusBar != null && statusBar.getHeight() > 0
        ? statusBar.getHeight()
        : SDDisplayHelper.getStatusBarHeight(getContext());
  }

  private void updateBottomLayout() {
    // The toolbar is passed as taking space unless it is GONE, which happens only in the empty
    // layouts.
    binding.cutoutCanvas.setBottomInset(
        binding.toolbarLayout, binding.toolbarLayout.getVisibility() != GONE, getStatusBarOffset());
  }
}
