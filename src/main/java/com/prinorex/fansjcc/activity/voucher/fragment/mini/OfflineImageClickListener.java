/*
 * Opens the image viewer at index 0 on a single URL, which AlreadyDeployedOfflineFragment picked
 * earlier from its progress list.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.view.View;

import com.prinorex.fansjcc.activity.detail.ImageViewerActivity;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.ArrayList;

public class OfflineImageClickListener extends DebouncedClickListener {
    private final String url;
    private final AlreadyDeployedOfflineFragment fragment;

    public OfflineImageClickListener(AlreadyDeployedOfflineFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onDebouncedClick(View v) {
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(url);
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity when the tap fires.
        ImageViewerActivity.startWithUrls(fragment.requireActivity(), imageUrls, 0);
    }
}
