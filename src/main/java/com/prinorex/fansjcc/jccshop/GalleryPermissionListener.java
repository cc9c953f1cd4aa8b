/*
 * Runs after the user picks an option in the bottom action sheet that choosePhoto shows. Each
 * choice overwrites the open type on the params object built there and launches the picker. The
 * picker's upload listener, ImageChooseCallback, then answers the web page.
 */
package com.prinorex.fansjcc.jccshop;

import com.prinorex.fansjcc.data.picture.PictureSelectorParams;
import com.prinorex.fansjcc.callback.PermissionCallback;
import com.prinorex.fansjcc.picker2.PictureSelector2;

public class GalleryPermissionListener implements PermissionCallback {
    private final JccShopBridge bridge;
    private final PictureSelectorParams params;
    public GalleryPermissionListener(final JccShopBridge bridge, final PictureSelectorParams params) {
        this.bridge = bridge;
        this.params = params;
    }

    @Override
    public void onTakePhoto() {
        // This mutates the params object held by reference, so PictureSelector2 sees the choice
        // made here.
        PictureSelectorParams.setOpenType(params, PictureSelectorParams.OpenType.OPEN_TYPE_CAMARA);
        PictureSelector2.launch(params);
    }

    @Override
    public void onChooseFromAlbum() {
        PictureSelectorParams.setOpenType(params, PictureSelectorParams.OpenType.OPEN_TYPE_GALLERY);
        PictureSelector2.launch(params);
    }
}
