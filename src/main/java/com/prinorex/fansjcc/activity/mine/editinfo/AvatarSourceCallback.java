/*
 * Starts the image picker for a new avatar from either the camera or the gallery, and hands the
 * picked, cropped image to the upload listener it was built with. Both methods build the same
 * PictureSelectorParams and differ only in the open type, so a change to one path usually belongs
 * in the other as well.
 */
package com.prinorex.fansjcc.activity.mine.editinfo;

import com.prinorex.fansjcc.data.picture.PictureSelectorParams;
import com.prinorex.fansjcc.picker2.PictureSelector2;
import com.prinorex.fansjcc.upload.BatchUploader;
import com.prinorex.fansjcc.upload.FileAuditorWithReview;
import com.prinorex.fansjcc.callback.PermissionCallback;
import com.luck.picture.lib.config.SelectMimeType;

/**
 * 头像来源选择回调
 * 相机：启动相机拍照（裁剪1:1）
 * 相册：启动相册选图（裁剪1:1）
 */
public class AvatarSourceCallback implements PermissionCallback {

    /**
     * The screen the picker is launched from, used as the picker's context.
     */
    public final EditInfoActivity activity;
    /**
     * Receives the upload result; EditInfoActivity passes an AvatarUploadCallback here.
     */
    public final BatchUploader.UploadListener uploadListener;

    public AvatarSourceCallback(EditInfoActivity activity, BatchUploader.UploadListener uploadListener) {
        this.activity = activity;
        this.uploadListener = uploadListener;
    }

    @Override
    public void onTakePhoto() {
        // Camera path: takes one image only, crops it to a 1:1 square before upload, shows loading
        // while it uploads, and uses FileAuditorWithReview(1) as the check step.
        PictureSelector2.launch(
                new PictureSelectorParams.newBuilder<>()
                        .setContext(activity)
                        .setOpenType(PictureSelectorParams.OpenType.OPEN_TYPE_CAMARA)
                        .setChooseMode(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .withVideoImage(true)
                        .withCropAspectRatio(1, 1)
                        .showLoading(true)
                        .setBathUploadListener(uploadListener)
                        .setCheckApi(new FileAuditorWithReview(1))
                        .isCrop(true)
                        .build());
    }

    @Override
    public void onChooseFromAlbum() {
        // Gallery path: same limits as the camera path (single image, 1:1 crop, loading shown,
        // same listener and check), differing only in OPEN_TYPE_GALLERY.
        PictureSelector2.launch(
                new PictureSelectorParams.newBuilder<>()
                        .setContext(activity)
                        .setOpenType(PictureSelectorParams.OpenType.OPEN_TYPE_GALLERY)
                        .setChooseMode(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .withVideoImage(true)
                        .showLoading(true)
                        .withCropAspectRatio(1, 1)
                        .setBathUploadListener(uploadListener)
                        .setCheckApi(new FileAuditorWithReview(1))
                        .isCrop(true)
                        .build());
    }
}
