package com.prinorex.fansjcc.picker2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.prinorex.fansjcc.mvvm.LoadingView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult;
import com.prinorex.fansjcc.data.picture.PictureSelectorParams;
import com.prinorex.fansjcc.upload.AuditCallback;
import com.prinorex.fansjcc.upload.BatchUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos or videos with PictureSelector (camera or gallery) and uploads the picked files
 * through BatchUploader, which audits them with the given AuditCallback and reports to the
 * listener. With showLoading the page's loading view covers the upload.
 */
public final class PictureSelector2 {

    private PictureSelector2() {
    }

    public static <T> void launch(PictureSelectorParams<T> params) {
        if (params.getOpenType() == PictureSelectorParams.OpenType.OPEN_TYPE_CAMARA) {
            PictureSelector.create(params.getContext())
                    .openCamera(params.getChooseMode())
                    .forResult(uploadPicked(params.getContext(), params.isShowLoading(), params.getCheckApi(), params.getListener()));
        } else {
            PictureSelector.create(params.getContext())
                    .openGallery(params.getChooseMode())
                    .setImageEngine(GlideImageEngine.instance())
                    .setMaxSelectNum(params.getMaxSelectNum())
                    .isWithSelectVideoImage(params.isWithVideoImage())
                    .forResult(uploadPicked(params.getContext(), params.isShowLoading(), params.getCheckApi(), params.getListener()));
        }
    }

    public static <T> void openCamera(Activity activity, int chooseMode, boolean showLoading,
                                      AuditCallback<T> auditor, BatchUploader.UploadListener<T> listener) {
        PictureSelector.create(activity)
                .openCamera(chooseMode)
                .forResult(uploadPicked(activity, showLoading, auditor, listener));
    }

    public static <T> void openGallery(Activity activity, int chooseMode, int maxSelectNum, boolean withVideoImage,
                                       boolean showLoading, AuditCallback<T> auditor,
                                       BatchUploader.UploadListener<T> listener) {
        PictureSelector.create(activity)
                .openGallery(chooseMode)
                .setImageEngine(GlideImageEngine.instance())
                .setMaxSelectNum(maxSelectNum)
                .isWithSelectVideoImage(withVideoImage)
                .forResult(uploadPicked(activity, showLoading, auditor, listener));
    }

    private static <T> OnResultCallbackListener<LocalMedia> uploadPicked(Context context, boolean showLoading,
                                                                         AuditCallback<T> auditor,
                                                                         BatchUploader.UploadListener<T> listener) {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                List<File> files = new ArrayList<>();
                if (result != null) {
                    for (LocalMedia media : result) {
                        String path = media.getRealPath();
                        if (TextUtils.isEmpty(path)) {
                            path = media.getAvailablePath();
                        }
                        if (!TextUtils.isEmpty(path)) {
                            files.add(new File(path));
                        }
                    }
                }
                if (files.isEmpty()) {
                    return;
                }
                LoadingView loadingView = showLoading && context instanceof LoadingView ? (LoadingView) context : null;
                if (loadingView != null) {
                    loadingView.showLoading();
                }
                new BatchUploader<>(auditor).startUpload(context, files, new BatchUploader.UploadListener<T>() {
                    @Override
                    public void onError(int code, String message) {
                        if (loadingView != null) {
                            loadingView.dismissLoading();
                        }
                        listener.onError(code, message);
                    }

                    @Override
                    public OssBatchUpdateCheckResult checkBatch(List<File> fileList) {
                        return listener.checkBatch(fileList);
                    }

                    @Override
                    public void onSuccess2(T data) {
                        if (loadingView != null) {
                            loadingView.dismissLoading();
                        }
                        listener.onSuccess2(data);
                    }

                    @Override
                    public void onProgress(int total, int completed, int successCount) {
                        listener.onProgress(total, completed, successCount);
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        };
    }
}
