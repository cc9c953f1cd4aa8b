/*
 * Opens the camera or the gallery from the international fragment's activity, limited to images.
 * Picked files go through a FileAuditorWithReview step before reaching the given upload listener.
 * The fragment pairs it with an IntlIdPhotoUploadCallback and hands it to the bottom action sheet,
 * whose two choices call these methods.
 */
package com.prinorex.fansjcc.activity.real;

import com.prinorex.fansjcc.picker2.PictureSelector2;
import com.prinorex.fansjcc.upload.FileAuditorWithReview;
import com.prinorex.fansjcc.upload.BatchUploader;
import com.prinorex.fansjcc.callback.PermissionCallback;
import com.luck.picture.lib.config.SelectMimeType;

public class IntlPhotoSourceCallback implements PermissionCallback {

    private final RealNameAuthInternationalFragment fragment;
    private final BatchUploader.UploadListener listener;

    public IntlPhotoSourceCallback(RealNameAuthInternationalFragment fragment, BatchUploader.UploadListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onTakePhoto() {
        PictureSelector2.openCamera(fragment.requireActivity(), SelectMimeType.ofImage(), true, new FileAuditorWithReview(), listener);
    }

    @Override
    public void onChooseFromAlbum() {
        PictureSelector2.openGallery(fragment.requireActivity(), SelectMimeType.ofImage(), 1, true, true, new FileAuditorWithReview(), listener);
    }
}
