/*
 * Opens the camera or the gallery from the GAT fragment's activity, limited to images. Picked
 * files go through a FileBatchAuditor step before reaching the given upload listener. The fragment
 * pairs it with an IdPhotoUploadCallback and hands it to the bottom action sheet, whose two
 * choices call these methods.
 */
package com.prinorex.fansjcc.activity.real;

import com.prinorex.fansjcc.picker2.PictureSelector2;
import com.prinorex.fansjcc.upload.FileBatchAuditor;
import com.prinorex.fansjcc.upload.BatchUploader;
import com.prinorex.fansjcc.callback.PermissionCallback;
import com.luck.picture.lib.config.SelectMimeType;

public class PhotoSourceCallback implements PermissionCallback {

    private final RealNameAuthGATFragment fragment;
    private final BatchUploader.UploadListener listener;

    public PhotoSourceCallback(RealNameAuthGATFragment fragment, BatchUploader.UploadListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onTakePhoto() {
        PictureSelector2.openCamera(fragment.requireActivity(), SelectMimeType.ofImage(), true, new FileBatchAuditor(), listener);
    }

    @Override
    public void onChooseFromAlbum() {
        PictureSelector2.openGallery(fragment.requireActivity(), SelectMimeType.ofImage(), 1, true, true, new FileBatchAuditor(), listener);
    }

}
