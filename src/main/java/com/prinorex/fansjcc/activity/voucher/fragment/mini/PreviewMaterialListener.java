/*
 * Opens the server's material for viewing: a player for video voucher types, and an image viewer
 * starting at index 0 for image and poster types. It uses the response captured at bind time, so a
 * file picked later but not yet rebound is not what it shows.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.view.View;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity;
import com.prinorex.fansjcc.data.local.ExoPlayerParams;
import com.prinorex.fansjcc.data.response.GetResourceDetailResponse;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.ArrayList;
import java.util.List;

class PreviewMaterialListener extends DebouncedClickListener {
    private final ConfirmUploadMiniFragment fragment;
    private final GetResourceDetailResponse response;

    PreviewMaterialListener(ConfirmUploadMiniFragment fragment, GetResourceDetailResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (BooleanUtils.isVideoCode(response.getVoucherType())) {
            // The activity is resolved from the clicked view here, while the image branches use
            // the fragment's activity.
            Navigator.openExoPlayer(SDActivityUtils.getActivity(v), new ExoPlayerParams(response.getMaterialUrl()));
        } else if (BooleanUtils.isImageCode(response.getVoucherType())) {
            List<String> imageResList = new ArrayList<>();
            imageResList.add(response.getMaterialUrl());
            ImageViewerActivity.startWithUrls(fragment.requireActivity(), imageResList, 0);
        } else if (BooleanUtils.isPosterCode(response.getVoucherType())) {
            List<String> imageResList = new ArrayList<>();
            imageResList.add(response.getMaterialUrl());
            ImageViewerActivity.startWithUrls(fragment.requireActivity(), imageResList, 0);
        }
    }
}
