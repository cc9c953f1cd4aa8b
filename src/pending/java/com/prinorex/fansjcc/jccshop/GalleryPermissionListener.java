package com.prinorex.fansjcc.jccshop;

import com.prinorex.fansjcc.data.picture.PictureSelectorParams;
import com.prinorex.fansjcc.callback.PermissionCallback;

public class GalleryPermissionListener implements PermissionCallback {
    private final JccShopBridge bridge;
    private final PictureSelectorParams params;
    public GalleryPermissionListener(final JccShopBridge bridge, final PictureSelectorParams params) {
        this.bridge = bridge;
        this.params = params;
    }

    @Override
    public void onGranted() {
        PictureSelectorHelper.onPermissionGranted(params);
    }

    @Override
    public void onDenied() {
        PictureSelectorHelper.onPermissionDenied(params);
    }
}
