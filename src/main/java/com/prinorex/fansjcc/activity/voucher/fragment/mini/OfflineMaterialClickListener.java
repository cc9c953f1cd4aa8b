/*
 * Handles debounced taps on the material preview of AlreadyDeployedOfflineFragment. Unlike
 * MaterialClickListener, it decides from the material URL itself through MediaTypeChecker rather
 * than from the voucher type. It opens the image viewer for images and the player for videos.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.view.View;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity;
import com.prinorex.fansjcc.data.local.ExoPlayerParams;
import com.prinorex.fansjcc.data.response.GetResourceDetailResponse;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.utils.MediaTypeChecker;

import java.util.ArrayList;

public class OfflineMaterialClickListener extends DebouncedClickListener {
    private final GetResourceDetailResponse response;
    private final AlreadyDeployedOfflineFragment fragment;

    public OfflineMaterialClickListener(AlreadyDeployedOfflineFragment fragment, GetResourceDetailResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The image check runs first, so a URL that both checks accept opens the image viewer. A
        // URL that neither check accepts does nothing.
        if (MediaTypeChecker.isImage(response.getMaterialUrl())) {
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(response.getMaterialUrl());
            ImageViewerActivity.startWithUrls(fragment.requireActivity(), imageUrls, 0);
        } else if (MediaTypeChecker.isVideo(response.getMaterialUrl())) {
            Navigator.openExoPlayer(SDActivityUtils.getActivity(v), new ExoPlayerParams(response.getMaterialUrl()));
        }
    }
}
