/*
 * Validates the file chosen through PickMaterialListener before upload and then receives the
 * upload's outcome. checkBatch rejects files that break the limits for the response's voucher
 * type. onSuccess stores the first uploaded URL in the shared materialUrl and shows it in the
 * fragment's upload slot, while onError only shows a toast.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.util.Size;
import android.view.View;

import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.media.ImageSizeUtils;
import com.prinorex.fansjcc.media.MediaLimitChecker;
import com.prinorex.fansjcc.upload.BatchUploader;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.io.File;
import java.util.List;

class MaterialUploadCallback implements BatchUploader.UploadListener<List<OssData>> {
    /**
     * Gives access to both the fragment and the response captured at bind time.
     */
    private final PickMaterialListener pickListener;

    MaterialUploadCallback(PickMaterialListener pickListener) {
        this.pickListener = pickListener;
    }

    @Override
    public void onError(int index, String message) {
        // The message is shown as it is; index is not used and materialUrl is left unchanged.
        ToastUtils2.showShort(message);
    }

    @Override
    public void onProgress(int index, int current, int total) {

    }

    @Override
    public void onSuccess(List<OssData> result) {
        // Only the first uploaded item is used, matching the single-file pick; a null or empty
        // result keeps the previous material in place.
        if (result != null && !result.isEmpty()) {
            pickListener.fragment.exchangeViewModel().materialUrl = result.get(0).getUrl();
            // Zero padding replaces the 42 dp placeholder inset so the loaded material fills the
            // slot, and the delete button becomes available.
            pickListener.fragment.uploadBinding().ivUpload.setPadding(SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(0));
            ImageLoader.loadRounded(pickListener.fragment.uploadBinding().ivUpload, pickListener.fragment.exchangeViewModel().materialUrl, SDDisplayHelper.dpToPx(4));
            pickListener.fragment.uploadBinding().ivDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null to let a file through, or a result built from false, -1 and a message to reject
     * it. Only the first file is checked. A null or empty list, or a voucher type outside the
     * three branches, passes.
     */
    @Nullable
    @Override
    public OssBatchUpdateCheckResult checkBatch(List<File> fileList) {
        if (BooleanUtils.isVideoCode(pickListener.response.getVoucherType())) {
            if (fileList != null && !fileList.isEmpty()) {
                File file = fileList.get(0);
                // 20 * 1024 * 1024 = 20,971,520 bytes, and 16 * 1000 matches the 16 s in the
                // message. Size is checked before duration, so an oversized file reports only the
                // size message.
                if (!MediaLimitChecker.isFileSizeWithin(file, 20 * 1024 * 1024)) {
                    return new OssBatchUpdateCheckResult(
                            false,
                            -1,
                            "视频大小不能超过20MB,\n请重新选择"
                    );
                } else if (!MediaLimitChecker.isDurationWithin(file.getPath(), 16 * 1000)) {
                    return new OssBatchUpdateCheckResult(
                            false,
                            -1,
                            "视频时长不能超过16s,\n请重新选择"
                    );
                }
            }
        } else if (BooleanUtils.isImageCode(pickListener.response.getVoucherType())) {

            if (fileList != null && !fileList.isEmpty()) {
                File file = fileList.get(0);
                // 1 * 1024 * 1024 = 1,048,576 bytes; the image dimensions are read only after the
                // size check passes.
                if (!MediaLimitChecker.isFileSizeWithin(file, 1 * 1024 * 1024)) {
                    return new OssBatchUpdateCheckResult(
                            false,
                            -1,
                            "图片大小不能超过1MB,\n请重新选择"
                    );
                } else {
                    Size size = ImageSizeUtils.getImageSize(file.getPath());

                    // Dimensions must match exactly: 750×1600 fails, and so does a rotated
                    // 1624×750.
                    if (size.getWidth() != 750 || size.getHeight() != 1624) {
                        return new OssBatchUpdateCheckResult(
                                false,
                                -1,
                                "图片尺寸必须为750*1624,\n请重新选择"
                        );
                    } else {
                        return null;
                    }
                }
            }
        } else if (BooleanUtils.isPosterCode(pickListener.response.getVoucherType())) {

            // Poster files get the same size and dimension limits as image files.
            if (fileList != null && !fileList.isEmpty()) {
                File file = fileList.get(0);
                if (!MediaLimitChecker.isFileSizeWithin(file, 1 * 1024 * 1024)) {
                    return new OssBatchUpdateCheckResult(
                            false,
                            -1,
                            "图片大小不能超过1MB,\n请重新选择"
                    );
                } else {
                    Size size = ImageSizeUtils.getImageSize(file.getPath());

                    if (size.getWidth() != 750 || size.getHeight() != 1624) {
                        return new OssBatchUpdateCheckResult(
                                false,
                                -1,
                                "图片尺寸必须为750*1624,\n请重新选择"
                        );
                    } else {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
