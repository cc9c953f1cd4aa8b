/*
 * Handles debounced taps on the material preview of AlreadyDeployedMiniFragment and picks the
 * viewer from the response's voucher type. Video types open the player with the material URL.
 * Image or photo types open the image viewer on a one-item list at index 0. Any other type does
 * nothing.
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

public class MaterialClickListener extends DebouncedClickListener {
    /**
     * This is the response passed in when the fragment rendered. A later emission creates a new
     * listener rather than updating this one.
     */
    private final GetResourceDetailResponse response;
    private final AlreadyDeployedMiniFragment fragment;

    public MaterialClickListener(AlreadyDeployedMiniFragment fragment, GetResourceDetailResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (BooleanUtils.isVideoType(response.getVoucherType())) {
            Navigator.openExoPlayer(SDActivityUtils.getActivity(v), new ExoPlayerParams(response.getMaterialUrl()));
        } else if (BooleanUtils.isImageType(response.getVoucherType()) || BooleanUtils.isPhotoType(response.getVoucherType())) {
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(response.getMaterialUrl());
            ImageViewerActivity.startWithUrls(fragment.requireActivity(), imageUrls, 0);
        }
    }
}
