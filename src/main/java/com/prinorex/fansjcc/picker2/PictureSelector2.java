/*
 * Opens the picture library's camera or gallery and routes the picked media. The callback
 * overloads return the LocalMedia list to the caller. The builder-based overloads go through
 * launch into upload, which turns the results into files, optionally center-crops them on a
 * cached-pool thread and hands them to a BatchUploader with the caller's AuditCallback. When a
 * loading dialog is shown, upload wraps the listener in LoadingUploadListener. lastRequestTime is
 * shared by needsPreparation and setLastRequestTime.
 */
package com.prinorex.fansjcc.picker2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult;
import com.prinorex.fansjcc.data.picture.PictureSelectorParams;
import com.prinorex.fansjcc.livedata.LoadingHelper;
import com.prinorex.fansjcc.session.ThreadPoolManager;
import com.prinorex.fansjcc.upload.AuditCallback;
import com.prinorex.fansjcc.upload.BatchUploader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's entry to the picture library: opens the camera or the gallery, and either hands the picked
 * media to the caller, or uploads it (BatchUploader, one OSS sign) and passes the result through the
 * audit callback to the upload listener.
 */
public class PictureSelector2 {

    /**
     * Time of the last permission request that was prepared, see PermissionInterceptor.
     */
    public static long lastRequestTime;

    /**
     * Copies a content uri into the app's sandbox (Android Q+), so each result has a file path.
     */
    public static final UriToFileTransformEngine SANDBOX_ENGINE = (context, srcPath, mimeType, call) -> {
        // The library may pass no callback, and then nothing is copied; otherwise the original
        // path and the sandbox copy are reported together.
        if (call != null) {
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType));
        }
    };

    /**
     * Camera: one shot, uploaded and audited.
     */
    public static <T> void openCamera(Context context, int chooseMode, boolean showLoading,
                                      AuditCallback<T> checkApi, BatchUploader.UploadListener<T> listener) {
        // The camera path is fixed to one item, and withVideoImage is not set here because
        // launch's camera branch never reads it.
        launch(new PictureSelectorParams.newBuilder<T>()
                .setContext(context)
                .setOpenType(PictureSelectorParams.OpenType.OPEN_TYPE_CAMARA)
                .setChooseMode(chooseMode)
                .setMaxSelectNum(1)
                .showLoading(showLoading)
                .setCheckApi(checkApi)
                .setBathUploadListener(listener)
                .build());
    }

    /**
     * Gallery: up to maxSelectNum files, uploaded and audited.
     */
    public static <T> void openGallery(Context context, int chooseMode, int maxSelectNum, boolean withVideoImage,
                                       boolean showLoading, AuditCallback<T> checkApi,
                                       BatchUploader.UploadListener<T> listener) {
        launch(new PictureSelectorParams.newBuilder<T>()
                .setContext(context)
                .setOpenType(PictureSelectorParams.OpenType.OPEN_TYPE_GALLERY)
                .setChooseMode(chooseMode)
                .setMaxSelectNum(maxSelectNum)
                .withVideoImage(withVideoImage)
                .showLoading(showLoading)
                .setCheckApi(checkApi)
                .setBathUploadListener(listener)
                .build());
    }

    /**
     * Camera without upload: the caller gets the picked media.
     */
    public static void openCamera(Context context, int chooseMode, OnResultCallbackListener<LocalMedia> callback) {
        // Unlike the gallery, no image engine is set here; both paths use the same permission
        // interceptor and SANDBOX_ENGINE, so each result can carry a sandbox path.
        PictureSelector.create(context)
                .openCamera(chooseMode)
                .setPermissionsInterceptListener(new PermissionInterceptor())
                .setSandboxFileEngine(SANDBOX_ENGINE)
                .forResult(callback);
    }

    /**
     * Gallery without upload: the caller gets the picked media.
     */
    public static void openGallery(Context context, int chooseMode, int maxSelectNum, boolean withVideoImage,
                                   OnResultCallbackListener<LocalMedia> callback) {
        // A maxSelectNum of exactly 1 picks single mode; any other value, 0 or negative included,
        // picks multiple mode with that value as the limit.
        PictureSelector.create(context)
                .openGallery(chooseMode)
                .setImageEngine(GlideImageEngine.instance())
                .setSelectionMode(maxSelectNum == 1 ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxSelectNum)
                .isWithSelectVideoImage(withVideoImage)
                .setPermissionsInterceptListener(new PermissionInterceptor())
                .setSandboxFileEngine(SANDBOX_ENGINE)
                .forResult(callback);
    }

    public static <T> void launch(final PictureSelectorParams<T> params) {
        // Only a picked result leads to an upload; a cancel does nothing, and no loading dialog
        // has been shown yet, so there is nothing to close.
        OnResultCallbackListener<LocalMedia> callback = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                upload(params, result);
            }

            @Override
            public void onCancel() {
            }
        };
        if (params.getOpenType() == PictureSelectorParams.OpenType.OPEN_TYPE_CAMARA) {
            openCamera(params.getContext(), params.getChooseMode(), callback);
        } else {
            openGallery(params.getContext(), params.getChooseMode(), params.getMaxSelectNum(),
                    params.isWithVideoImage(), callback);
        }
    }

    /**
     * The file the library settled on: compressed, cropped or sandbox copy first, else the picked path.
     */
    public static String getPath(LocalMedia media) {
        // A null media yields null, which upload then skips like an empty path.
        return media == null ? null : media.getAvailablePath();
    }

    public static <T> void upload(final PictureSelectorParams<T> params, List<LocalMedia> result) {
        final BatchUploader.UploadListener<T> listener = params.getListener();
        // This return comes before any loading dialog is shown, so no listener callback fires when
        // nothing was picked or no listener was given.
        if (result == null || result.isEmpty() || listener == null) {
            return;
        }
        final List<File> files = new ArrayList<>();
        for (LocalMedia media : result) {
            String path = getPath(media);
            if (!TextUtils.isEmpty(path)) {
                files.add(new File(path));
            }
        }
        if (files.isEmpty()) {
            return;
        }
        final Context context = params.getContext();
        BatchUploader.UploadListener<T> target = listener;
        // The dialog needs an Activity; with any other Context the caller's listener is used
        // directly and no dialog appears.
        if (params.isShowLoading() && context instanceof Activity) {
            LoadingHelper loading = new LoadingHelper((Activity) context);
            loading.showLoading();
            target = new LoadingUploadListener<>(listener, loading);
        }
        final BatchUploader.UploadListener<T> uploadListener = target;
        // Cropping and the upload both start on a cached-pool thread, so bitmap decoding and
        // encoding stay off the calling thread.
        ThreadPoolManager.getInstance().executeOnCachedPool(() -> {
            // Cropping needs all three: the crop flag and both ratio parts. Each entry is replaced
            // in place, so the order is kept, and a file that cannot be cropped keeps its original
            // path.
            if (params.isCrop() && params.getCropX() != null && params.getCropY() != null) {
                for (int i = 0; i < files.size(); i++) {
                    files.set(i, cropCenter(context, files.get(i), params.getCropX(), params.getCropY()));
                }
            }
            new BatchUploader<>(params.getCheckApi()).startUpload(context, files, uploadListener);
        });
    }

    /**
     * Cuts the largest centred x:y part of an image into the cache folder; a file that is no image stays.
     */
    public static File cropCenter(Context context, File file, int x, int y) {
        Bitmap source = BitmapFactory.decodeFile(file.getPath());
        // A file BitmapFactory cannot decode, or a ratio part that is not positive, returns the
        // input unchanged, which also avoids dividing by zero below.
        if (source == null || x <= 0 || y <= 0) {
            return file;
        }
        int width = source.getWidth();
        // Height is capped by the height the full width would need, then width is recomputed from
        // that height. Example 1000x800 with x=16, y=9: height = min(800, 1000*9/16 = 562) = 562,
        // width = 562*16/9 = 999, offsets (1000-999)/2 = 0 and (800-562)/2 = 119.
        int height = Math.min(source.getHeight(), width * y / x);
        width = height * x / y;
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        File out = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // JPEG at quality 90; any failure opening or writing the stream falls back to the
            // uncropped file.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            return out;
        } catch (Exception e) {
            return file;
        }
    }

    /**
     * A request is prepared at most once a second, so a burst of requests is not delayed again.
     */
    public static boolean needsPreparation(String[] permissions) {
        // True only for a non-empty permission array and when more than 1000 ms of elapsedRealtime
        // have passed since lastRequestTime. Example: last at 5000 and now 5800 gives 800, so
        // false; now 6100 gives 1100, so true.
        return permissions != null && permissions.length > 0
                && SystemClock.elapsedRealtime() - lastRequestTime > 1000L;
    }

    /**
     * The one-second window in needsPreparation starts from whatever value is passed here.
     */
    public static void setLastRequestTime(long time) {
        lastRequestTime = time;
    }

    /**
     * Closes the soft keyboard so the system permission dialog is not drawn over it.
     */
    public static void prepareRequest(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /**
     * Passes every event on and closes the loading dialog once the batch ends.
     */
    public static class LoadingUploadListener<T> implements BatchUploader.UploadListener<T> {
        /**
         * The wrapped listener and the dialog it closes; both are set once in the constructor.
         */
        private final BatchUploader.UploadListener<T> listener;
        private final LoadingHelper loading;

        public LoadingUploadListener(BatchUploader.UploadListener<T> listener, LoadingHelper loading) {
            this.listener = listener;
            this.loading = loading;
        }

        @Override
        public void onError(int code, String message) {
            // The dialog is dismissed before the caller is told, so the caller's handler runs with
            // it already gone.
            loading.dismissLoading();
            listener.onError(code, message);
        }

        @Override
        public OssBatchUpdateCheckResult checkBatch(List<File> fileList) {
            return listener.checkBatch(fileList);
        }

        @Override
        public void onSuccess(T result) {
            loading.dismissLoading();
            listener.onSuccess(result);
        }

        @Override
        public void onProgress(int total, int completed, int successCount) {
            // Progress leaves the dialog open; only onError and onSuccess close it.
            listener.onProgress(total, completed, successCount);
        }
    }
}
