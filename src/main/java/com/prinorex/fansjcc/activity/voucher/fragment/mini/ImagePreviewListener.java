/*
 * Shows a bundled example image when the view-example text is tapped; bindResourceDetail makes
 * that text visible only for image and poster voucher types.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.view.View;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity;
import com.prinorex.fansjcc.data.model.ImageViewerParams;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

class ImagePreviewListener extends DebouncedClickListener {
    private final ConfirmUploadMiniFragment fragment;

    ImagePreviewListener(ConfirmUploadMiniFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        List<String> imageResList = new ArrayList<>();
        // The drawable's resource id is passed as its decimal string, in a one-item list opened at
        // index 0.
        imageResList.add(R.drawable.x2 + "");
        ImageViewerActivity.start(fragment.requireActivity(), new ImageViewerParams<>(2, imageResList, 0));
    }
}
