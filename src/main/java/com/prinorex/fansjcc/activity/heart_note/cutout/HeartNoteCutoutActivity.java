/*
 * Lets the user cut a subject out of a local image, either by hand in a free-edit view or through
 * a server portrait segmentation that is limited by a monthly quota, then saves the result and
 * returns RESULT_OK. The source is decoded scaled-down on a background pool and handed back to the
 * main thread, where it feeds both cutout views. The view model drives the asynchronous parts
 * through LiveData: quota, toast messages, loading, portrait failure, the segmented file and the
 * save result. cutoutMode picks which view is shown and which view every confirm, reset and back
 * action works on. Each cutout is two taps: the first shows a preview and the second exports and
 * saves it.
 */
package com.prinorex.fansjcc.activity.heart_note.cutout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.dialog.SDDialog;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.bitmap.StrokeCanvas;
import com.prinorex.fansjcc.data.response.PortraitSegmentQuotaResp;
import com.prinorex.fansjcc.databinding.ActivityHeartNoteCutoutBinding;
import com.prinorex.fansjcc.databinding.DialogCommonBinding;
import com.prinorex.fansjcc.databinding.DialogHeartNoteCutoutQuotaBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.session.ThreadPoolManager;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.io.File;

public class HeartNoteCutoutActivity extends BaseVMActivity<ActivityHeartNoteCutoutBinding, HeartNoteCutoutViewModel> {

    private static final String EXTRA_IMAGE_PATH = "extra_image_path";
    private static final String EXTRA_BOOK_ID = "extra_book_id";
    private static final String EXTRA_GROUP_ID = "extra_group_id";
    /**
     * Mode 1 is portrait cutout; 0 is the free-edit mode, and switchMode treats any value other
     * than 1 as free.
     */
    private static final int CUTOUT_MODE_PORTRAIT = 1;

    @Nullable
    public Bitmap sourceBitmap;
    public int cutoutMode = 0;
    /**
     * Set only by requestQuota and cleared by the first quota or toast emission that follows, so a
     * quota value delivered again later does not reopen the dialog.
     */
    public boolean awaitingQuota;
    /**
     * Guards startFreeCutout against starting a second background run; cleared in
     * onFreeCutoutDone.
     */
    public boolean cutoutInProgress;

    public static void start(Activity activity, String imagePath, long bookId, long groupId) {
        Intent intent = new Intent(activity, HeartNoteCutoutActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        // The fixed request code lets the caller match this result in its onActivityResult.
        activity.startActivityForResult(intent, 49264);
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        String imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        long bookId = getIntent().getLongExtra(EXTRA_BOOK_ID, 0L);
        long groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0L);
        // The path must be non-empty and name a regular file with at least one byte, otherwise the
        // screen shows a toast and closes before any view model or decoding work starts.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils2.showShort("图片无效");
            finish();
            return;
        }
        File imageFile = new File(imagePath);
        if (!imageFile.isFile() || imageFile.length() <= 0L) {
            ToastUtils2.showShort("图片无效");
            finish();
            return;
        }
        // Binding comes before the mode switch and decode so the view model holds the ids and file
        // before any portrait or save request can reach it.
        viewModel.bind(bookId, groupId, imageFile);
        // Starts in free mode; the decoded bitmap reaches freeView later, through onSourceDecoded.
        switchMode(0);
        decodeSourceAsync(imageFile);
        binding.previewImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                openUnsavedDialog(HeartNoteCutoutActivity.this);
            }
        });
        binding.cancelText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                switchModeFrom(HeartNoteCutoutActivity.this, 0);
            }
        });
        binding.confirmText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                requestQuotaFrom(HeartNoteCutoutActivity.this);
            }
        });
        binding.resultImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                togglePreviewFrom(HeartNoteCutoutActivity.this);
            }
        });
        binding.toolIconOne.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                resetPreviewFrom(HeartNoteCutoutActivity.this);
            }
        });
        binding.toolIconTwo.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                togglePreviewFrom(HeartNoteCutoutActivity.this);
            }
        });
        binding.iconOne.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                openUnsavedDialog(HeartNoteCutoutActivity.this);
            }
        });
        binding.iconTwo.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                togglePreviewFrom(HeartNoteCutoutActivity.this);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.quotaLiveData.observe(this, resp -> {
            if (resp != null && awaitingQuota) {
                awaitingQuota = false;
                showQuotaDialog(resp);
            }
        });
        // A message that arrives while the quota request is still pending ends that request and
        // drops back to free mode, and the save controls disabled by saveResult are enabled again.
        viewModel.toastLiveData.observe(this, message -> {
            if (awaitingQuota) {
                awaitingQuota = false;
                switchMode(0);
            }
            binding.resultImage.setEnabled(true);
            binding.toolIconTwo.setEnabled(true);
            dismissLoading();
            if (!TextUtils.isEmpty(message)) {
                ToastUtils2.showShort(message);
            }
        });
        viewModel.loadingLiveData.observe(this, loading -> {
            // A null value counts as not loading.
            boolean isLoading = Boolean.TRUE.equals(loading);
            binding.portraitView.setRecognizing(isLoading);
            if (isLoading) {
                showLoading();
            } else {
                dismissLoading();
            }
            updateButtonVisibility();
        });
        viewModel.portraitFailedLiveData.observe(this, failed -> {
            if (!Boolean.TRUE.equals(failed)) {
                return;
            }
            // On failure the portrait view stays visible with the original source image, out of
            // preview, so the user can retry or switch mode.
            dismissLoading();
            switchMode(CUTOUT_MODE_PORTRAIT);
            applySourceBitmap(true);
            binding.portraitView.setRecognizing(false);
            binding.portraitView.setPreviewMode(false);
            updateButtonVisibility();
        });
        viewModel.portraitFileLiveData.observe(this, file -> onPortraitFileReady(file));
        viewModel.savedLiveData.observe(this, saved -> {
            // Only true finishes; the screen returns RESULT_OK so the caller can refresh.
            if (Boolean.TRUE.equals(saved)) {
                dismissLoading();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * These static helpers let the anonymous click listeners reach the instance methods.
     */
    public static void openUnsavedDialog(HeartNoteCutoutActivity activity) {
        activity.showUnsavedDialog();
    }

    public static void resetPreviewFrom(HeartNoteCutoutActivity activity) {
        activity.resetPreview();
    }

    public static void togglePreviewFrom(HeartNoteCutoutActivity activity) {
        activity.togglePreview();
    }

    public static void requestQuotaFrom(HeartNoteCutoutActivity activity) {
        activity.requestQuota();
    }

    public static void switchModeFrom(HeartNoteCutoutActivity activity, int mode) {
        activity.switchMode(mode);
    }

    /**
     * Builds a non-cancelable confirmation, so only its two buttons close it: textView1 just
     * dismisses, while textView2 dismisses and finishes without calling setResult.
     */
    public final void showUnsavedDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_common, null);
        DialogCommonBinding commonBinding = DialogCommonBinding.bind(dialogView);
        commonBinding.textView4.setVisibility(View.GONE);
        commonBinding.textView3.setText("抠图未保存，是否返回");
        commonBinding.textView3.setTextColor(getColor(R.color.text_primary));
        commonBinding.textView3.setTextSize(16f);
        commonBinding.textView3.setPadding(
                SDDisplayHelper.dpToPx(12),
                SDDisplayHelper.dpToPx(20),
                SDDisplayHelper.dpToPx(12),
                SDDisplayHelper.dpToPx(16)
        );
        commonBinding.textView1.setText("取消");
        commonBinding.textView1.setTextColor(getColor(R.color.text_primary));
        commonBinding.textView2.setText("确定");
        SDDialog dialog = new SDDialog.CustomDialogBuilder(this)
                .setView(dialogView)
                .setRadius(SDDisplayHelper.dpToPx(12))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .create();
        commonBinding.textView1.setOnClickListener(view -> onDialogDismissClicked(dialog, view));
        commonBinding.textView2.setOnClickListener(view -> onExitConfirmClicked(dialog, view));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back from a preview returns to editing; back from editing asks before leaving.
        if (hasCutoutResult()) {
            resetPreview();
            return;
        }
        showUnsavedDialog();
    }

    /**
     * A result means the active view is in preview mode; that view is chosen by cutoutMode.
     */
    public final boolean hasCutoutResult() {
        return cutoutMode == CUTOUT_MODE_PORTRAIT
                ? binding.portraitView.isPreviewMode()
                : binding.freeView.isPreviewMode();
    }

    public final void decodeSourceAsync(final File imageFile) {
        // The decode bound is the screen width but never below 1080: a 720 px wide screen gives
        // 1080, a 1440 px screen gives 1440.
        int maxEdge = Math.max(getResources().getDisplayMetrics().widthPixels, 1080);
        ThreadPoolManager.getInstance().executeOnCachedPool(() -> decodeAndPost(imageFile, maxEdge));
    }

    /**
     * First tap with edits runs the cutout and enters preview; a tap while in preview exports the
     * cutout and saves it.
     */
    public final void handleFreeConfirm(final CutoutFreeView freeView) {
        if (!freeView.hasEdits()) {
            ToastUtils2.showShort("请先完成抠图");
            return;
        }
        if (freeView.isPreviewMode()) {
            saveResult(freeView.exportCutout(this));
            return;
        }
        startFreeCutout(freeView);
    }

    public final void startFreeCutout(final CutoutFreeView freeView) {
        if (cutoutInProgress) {
            return;
        }
        cutoutInProgress = true;
        showLoading();
        ThreadPoolManager.getInstance().executeOnCachedPool(() -> runFreeCutout(freeView));
    }

    /**
     * Works like handleFreeConfirm, but entering preview needs no background step because the
     * segmented bitmap is already in the view.
     */
    public final void handlePortraitConfirm(final CutoutPortraitView portraitView) {
        if (!portraitView.hasBitmap()) {
            ToastUtils2.showShort("请先完成抠图");
            return;
        }
        if (portraitView.isPreviewMode()) {
            saveResult(portraitView.exportCutout(this));
            return;
        }
        portraitView.setPreviewMode(true);
        updateButtonVisibility();
    }

    public final void togglePreview() {
        // Taps are ignored while segmentation is loading or a save is running, so one result
        // cannot be submitted twice.
        if (Boolean.TRUE.equals(viewModel.loadingLiveData.getValue()) || viewModel.isSaving()) {
            return;
        }
        if (cutoutMode == CUTOUT_MODE_PORTRAIT) {
            handlePortraitConfirm(binding.portraitView);
        } else {
            handleFreeConfirm(binding.freeView);
        }
    }

    public final void resetPreview() {
        if (cutoutMode == CUTOUT_MODE_PORTRAIT) {
            binding.portraitView.setPreviewMode(false);
        } else {
            binding.freeView.setPreviewMode(false);
        }
        updateButtonVisibility();
    }

    public final void requestQuota() {
        // While segmentation is loading, or once a portrait result exists, the call only shows the
        // portrait view and never asks for quota again.
        if (Boolean.TRUE.equals(viewModel.loadingLiveData.getValue())) {
            switchMode(CUTOUT_MODE_PORTRAIT);
            return;
        }
        if (viewModel.hasPortraitResult()) {
            switchMode(CUTOUT_MODE_PORTRAIT);
            return;
        }
        // Before the quota answer arrives, the portrait view shows the plain source out of
        // preview, so cancelling the dialog leaves nothing half-shown.
        switchMode(CUTOUT_MODE_PORTRAIT);
        applySourceBitmap(true);
        binding.portraitView.setRecognizing(false);
        binding.portraitView.setPreviewMode(false);
        updateButtonVisibility();
        awaitingQuota = true;
        viewModel.loadQuota();
    }

    public final void onPortraitFileReady(File segmentFile) {
        if (segmentFile == null) {
            return;
        }
        // Decodes the segmented file on the main thread; if it cannot be decoded, the view model
        // is told through reportPortraitDecodeFailure.
        Bitmap segmentBitmap = BitmapFactory.decodeFile(segmentFile.getAbsolutePath());
        if (segmentBitmap == null) {
            viewModel.reportPortraitDecodeFailure();
            return;
        }
        // switchMode posts refreshPreview to portraitFrame first, so the bitmap post below is
        // queued after it and the reset cannot wipe the new bitmap.
        switchMode(CUTOUT_MODE_PORTRAIT);
        updateButtonVisibility();
        binding.portraitFrame.post(() -> showPreviewBitmap(segmentBitmap));
    }

    public final void showPreviewBitmap(Bitmap previewBitmap) {
        // The bitmap is referenced nowhere else, so it is recycled here when the screen has
        // already closed.
        if (isFinishing() || isDestroyed()) {
            if (!previewBitmap.isRecycled()) {
                previewBitmap.recycle();
            }
            return;
        }
        binding.portraitView.setBitmap(previewBitmap, true);
        binding.portraitView.setRecognizing(false);
        binding.portraitView.setPreviewMode(false);
    }

    public final void saveResult(@Nullable File cutoutFile) {
        // A null file, from a failed export, stops the save with a toast.
        if (cutoutFile == null) {
            ToastUtils2.showShort("上传失败");
            return;
        }
        // These two controls stay disabled until toastLiveData enables them again; a successful
        // save finishes the screen instead.
        binding.resultImage.setEnabled(false);
        binding.toolIconTwo.setEnabled(false);
        showLoading();
        viewModel.saveExclusive(cutoutFile);
    }

    /**
     * Exactly one bar is visible: bottomLayout while loading, toolLayout when a preview result
     * exists, otherwise topLayout.
     */
    public final void updateButtonVisibility() {
        boolean isLoading = Boolean.TRUE.equals(viewModel.loadingLiveData.getValue());
        boolean hasResult = hasCutoutResult();
        binding.bottomLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.toolLayout.setVisibility(!isLoading && hasResult ? View.VISIBLE : View.GONE);
        binding.topLayout.setVisibility(!isLoading && !hasResult ? View.VISIBLE : View.GONE);
    }

    public final void switchMode(final int modeId) {
        cutoutMode = modeId;
        boolean portrait = modeId == CUTOUT_MODE_PORTRAIT;
        binding.freeView.setVisibility(portrait ? View.GONE : View.VISIBLE);
        binding.portraitView.setVisibility(portrait ? View.VISIBLE : View.GONE);
        int activeColor = getColor(R.color.text_primary);
        int inactiveColor = getColor(R.color.text_accent);
        // cancelText acts as the free tab and confirmText as the portrait tab; the active tab gets
        // the primary colour and bold text.
        binding.cancelText.setTextColor(portrait ? inactiveColor : activeColor);
        binding.confirmText.setTextColor(portrait ? activeColor : inactiveColor);
        binding.cancelText.setTextBold(!portrait ? com.dataeye.design.utils.TextBoldUtils.TEXT_BOLD_BOLD : com.dataeye.design.utils.TextBoldUtils.TEXT_BOLD_REGULAR);
        binding.confirmText.setTextBold(portrait ? com.dataeye.design.utils.TextBoldUtils.TEXT_BOLD_BOLD : com.dataeye.design.utils.TextBoldUtils.TEXT_BOLD_REGULAR);
        updateButtonVisibility();
        // The reset runs later on the main thread; refreshPreview skips it if the activity is
        // finishing by then.
        binding.portraitFrame.post(() -> refreshPreview());
    }

    public final void refreshPreview() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (cutoutMode == CUTOUT_MODE_PORTRAIT) {
            binding.portraitView.reset();
        } else {
            binding.freeView.reset();
        }
    }

    public final void showQuotaDialog(PortraitSegmentQuotaResp quotaResp) {
        Integer remainCount = quotaResp.getRemainCount();
        Object monthLimit = quotaResp.getMonthLimit();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_heart_note_cutout_quota, null);
        DialogHeartNoteCutoutQuotaBinding quotaBinding = DialogHeartNoteCutoutQuotaBinding.bind(dialogView);
        // A null limit or remaining count is shown as an empty gap in the text, not as "null".
        quotaBinding.monthLimitText.setText("每月可使用" + (monthLimit == null ? "" : monthLimit) + "次人像抠图服务哦~");
        quotaBinding.remainText.setText("本月剩余次数：" + (remainCount == null ? "" : remainCount));
        SDDialog dialog = new SDDialog.CustomDialogBuilder(this)
                .setView(dialogView)
                .setRadius(SDDisplayHelper.dpToPx(12))
                .setWidth(SDDisplayHelper.dpToPx(300), SDDisplayHelper.dpToPx(300))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .create();
        quotaBinding.cancelButton.setOnClickListener(view -> onQuotaCancelClicked(dialog, view));
        quotaBinding.confirmButton.setOnClickListener(view -> onQuotaConfirmClicked(dialog, remainCount, view));
        dialog.show();
    }

    /**
     * Does nothing until the source is decoded, or once it has been recycled; lockFrame is passed
     * through to portraitView.setBitmap.
     */
    public final void applySourceBitmap(boolean lockFrame) {
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            binding.portraitView.setBitmap(sourceBitmap, lockFrame);
        }
    }

    public static void onDialogDismissClicked(SDDialog dialog, View view) {
        dialog.dismiss();
    }

    public final void onExitConfirmClicked(SDDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    public final void onQuotaCancelClicked(SDDialog dialog, View view) {
        dialog.dismiss();
        switchMode(0);
    }

    /**
     * Only a known, positive count starts segmentation: 3 calls requestPortrait, while 0 or null
     * shows the used-up toast and returns to free mode.
     */
    public final void onQuotaConfirmClicked(SDDialog dialog, Integer remainCount, View view) {
        dialog.dismiss();
        if (remainCount != null && remainCount > 0) {
            switchMode(CUTOUT_MODE_PORTRAIT);
            binding.portraitView.setPreviewMode(false);
            viewModel.requestPortrait();
            return;
        }
        ToastUtils2.showShort("本月次数已用完");
        switchMode(0);
    }

    public final void onSourceDecoded(Bitmap bitmap) {
        // Runs on the main thread after decoding; if the screen closed meanwhile, the bitmap would
        // leak unless it is recycled here.
        if (isFinishing() || isDestroyed()) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return;
        }
        if (bitmap == null) {
            ToastUtils2.showShort("图片无效");
            finish();
            return;
        }
        sourceBitmap = bitmap;
        // freeView always takes the source; portraitView takes it here only when portrait mode was
        // chosen before decoding finished and it still has no bitmap.
        binding.freeView.setBitmap(bitmap);
        if (cutoutMode == CUTOUT_MODE_PORTRAIT && !binding.portraitView.hasBitmap()) {
            applySourceBitmap(true);
            // The recognizing state follows the current loading value, so a segmentation already
            // in flight is shown as such.
            binding.portraitView.setRecognizing(Boolean.TRUE.equals(viewModel.loadingLiveData.getValue()));
        }
    }

    /**
     * Runs on the background pool; the result, possibly null, always goes back to the main thread
     * so onSourceDecoded can report an invalid image.
     */
    public final void decodeAndPost(File imageFile, int maxEdge) {
        Bitmap scaled = decodeScaledBitmap(imageFile.getAbsolutePath(), maxEdge);
        ThreadPoolManager.getInstance().postToMainThread(() -> onSourceDecoded(scaled));
    }

    // Runs on the background pool and hands the result back to the main thread.
    public final void runFreeCutout(final CutoutFreeView freeView) {
        ThreadPoolManager.getInstance().postToMainThread(() -> onFreeCutoutDone(freeView));
    }

    /**
     * The flag is cleared before the lifecycle check, and loading is dismissed on both paths, so
     * no spinner or lock outlives this call.
     */
    public final void onFreeCutoutDone(final CutoutFreeView freeView) {
        cutoutInProgress = false;
        if (isFinishing() || isDestroyed()) {
            dismissLoading();
            return;
        }
        freeView.setPreviewMode(true);
        updateButtonVisibility();
        dismissLoading();
    }

    @Nullable
    public static Bitmap decodeScaledBitmap(String path, int maxEdge) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the dimensions; BitmapFactory leaves non-positive sizes when
        // the file cannot be read as an image, which returns null here.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The sample size comes from StrokeCanvas, given the full dimensions and maxEdge; the
        // second pass then decodes at that reduced size as ARGB_8888.
        opts.inSampleSize = StrokeCanvas.inSampleSize(width, height, maxEdge);
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, opts);
    }
}
