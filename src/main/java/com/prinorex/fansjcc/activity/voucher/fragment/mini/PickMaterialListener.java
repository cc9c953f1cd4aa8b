/*
 * Opens the gallery for one file of the kind the voucher type needs and hands the result to a new
 * MaterialUploadCallback. Video types pick videos, image and poster types pick images, and any
 * other type makes the click do nothing.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.view.View;

import com.prinorex.fansjcc.data.response.GetResourceDetailResponse;
import com.prinorex.fansjcc.picker2.PictureSelector2;
import com.prinorex.fansjcc.upload.FileAuditorWithReview;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.luck.picture.lib.config.SelectMimeType;

class PickMaterialListener extends DebouncedClickListener {
    /**
     * Package-private so that MaterialUploadCallback can reach the fragment and the bind-time
     * response.
     */
    final ConfirmUploadMiniFragment fragment;
    final GetResourceDetailResponse response;

    PickMaterialListener(ConfirmUploadMiniFragment fragment, GetResourceDetailResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A new callback is made per click and tied to this listener's response.
        MaterialUploadCallback callback = new MaterialUploadCallback(this);

        if (BooleanUtils.isVideoCode(response.getVoucherType())) {
            // All three branches pass the same arguments apart from the mime type.
            PictureSelector2.openGallery(
                    fragment.requireActivity(),
                    SelectMimeType.ofVideo(),
                    1,
                    true,
                    true,
                    new FileAuditorWithReview(),
                    callback
            );
        } else if (BooleanUtils.isImageCode(response.getVoucherType())) {
            PictureSelector2.openGallery(
                    fragment.requireActivity(),
                    SelectMimeType.ofImage(),
                    1,
                    true,
                    true,
                    new FileAuditorWithReview(),
                    callback
            );
        } else if (BooleanUtils.isPosterCode(response.getVoucherType())) {
            PictureSelector2.openGallery(
                    fragment.requireActivity(),
                    SelectMimeType.ofImage(),
                    1,
                    true,
                    true,
                    new FileAuditorWithReview(),
                    callback
            );
        }
    }
}
