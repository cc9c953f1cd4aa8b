/*
 * Holds the settings for one picture selection and upload run: how the picker opens (gallery or
 * camera), which media types it offers, how many items may be picked, crop options, whether a
 * loading indicator shows, and an audit callback and upload listener that share the type T. New
 * objects come only from the nested newBuilder, whose build() copies each builder field into a
 * fresh instance through the public static setters. Callers then read the values back through the
 * getters. The static setters take the target object as an argument, so they can also change a
 * params object after it is built.
 */
package com.prinorex.fansjcc.data.picture;

import android.content.Context;

import com.prinorex.fansjcc.upload.AuditCallback;
import com.prinorex.fansjcc.upload.BatchUploader;
import com.luck.picture.lib.config.SelectMimeType;

/**
 * T ties the audit callback and the upload listener together, so both must be declared for the
 * same result type.
 */
public class PictureSelectorParams<T> {
    private boolean isCrop;
    private Context context;
    /**
     * Holds one of the OpenType codes; the builder starts it at OPEN_TYPE_GALLERY.
     */
    private int openType;
    /**
     * 参考：SelectMimeType
     */
    private int chooseMode;
    /**
     * Upper bound on picked items; the builder default is Integer.MAX_VALUE, so there is no
     * practical limit unless setMaxSelectNum is called.
     */
    private int maxSelectNum;
    private boolean isWithVideoImage;
    /**
     * Boxed crop ratio parts that stay null until the builder's withCropAspectRatio sets both, so
     * callers unboxing them must check for null first.
     */
    private Integer cropX;
    private Integer cropY;
    private boolean showLoading;
    private AuditCallback<T> checkApi;
    private BatchUploader.UploadListener<T> listener;

    /**
     * The setters are static and take the target because the constructor is private; build() uses
     * them to fill a new object, and any code holding a params object can overwrite its fields the
     * same way.
     */
    public static <T> void setCheckApi(PictureSelectorParams<T> params, AuditCallback<T> checkApi) {
        params.checkApi = checkApi;
    }

    public static <T> void setChooseMode(PictureSelectorParams<T> params, int chooseMode) {
        params.chooseMode = chooseMode;
    }

    public static <T> void setContext(PictureSelectorParams<T> params, Context context) {
        params.context = context;
    }

    public static <T> void setCropX(PictureSelectorParams<T> params, Integer cropX) {
        params.cropX = cropX;
    }

    public static <T> void setCropY(PictureSelectorParams<T> params, Integer cropY) {
        params.cropY = cropY;
    }

    public static <T> void setCrop(PictureSelectorParams<T> params, boolean isCrop) {
        params.isCrop = isCrop;
    }

    public static <T> void setWithVideoImage(PictureSelectorParams<T> params, boolean isWithVideoImage) {
        params.isWithVideoImage = isWithVideoImage;
    }

    public static <T> void setListener(PictureSelectorParams<T> params, BatchUploader.UploadListener<T> listener) {
        params.listener = listener;
    }

    public static <T> void setMaxSelectNum(PictureSelectorParams<T> params, int maxSelectNum) {
        params.maxSelectNum = maxSelectNum;
    }

    public static <T> void setOpenType(PictureSelectorParams<T> params, int openType) {
        params.openType = openType;
    }

    public static <T> void setShowLoading(PictureSelectorParams<T> params, boolean showLoading) {
        params.showLoading = showLoading;
    }

    public AuditCallback<T> getCheckApi() {
        return checkApi;
    }

    public int getChooseMode() {
        return chooseMode;
    }

    public Context getContext() {
        return context;
    }

    public Integer getCropX() {
        return cropX;
    }

    public Integer getCropY() {
        return cropY;
    }

    public BatchUploader.UploadListener<T> getListener() {
        return listener;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public int getOpenType() {
        return openType;
    }

    public boolean isCrop() {
        return isCrop;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public boolean isWithVideoImage() {
        return isWithVideoImage;
    }

    /**
     * Every field keeps its Java default (false, 0 or null) until build() assigns it.
     */
    private PictureSelectorParams() {
        //外部不允许公开的构造
    }

    /**
     * Int codes for openType, with gallery as 1 and camera as 2.
     */
    public static class OpenType {
        public static int OPEN_TYPE_GALLERY = 0x001;
        public static int OPEN_TYPE_CAMARA = 0x002;
    }

    /**
     * Fluent builder: each setter stores one value and returns this so calls chain, and each call
     * to build() yields a separate params object holding the builder's current values.
     */
    public static class newBuilder<T> {

        private Context context;
        private int openType = OpenType.OPEN_TYPE_GALLERY;
        /**
         * The default picker mode is image only, taken from the picture selector library's
         * SelectMimeType.
         */
        private int chooseMode = SelectMimeType.ofImage();
        private int maxSelectNum = Integer.MAX_VALUE;
        /**
         * Defaults: mixed video and image on, loading indicator on, crop off with no ratio set.
         */
        private boolean isWithVideoImage = true;
        private Integer cropX;
        private Integer cropY;
        private boolean isCrop;
        private boolean showLoading = true;
        private AuditCallback<T> checkApi;
        private BatchUploader.UploadListener<T> listener;

        public newBuilder() {
        }

        /**
         * Copies every builder field into the new object; a field added to the builder must also
         * be copied here, or built objects keep that field's Java default.
         */
        public PictureSelectorParams<T> build() {
            PictureSelectorParams<T> params = new PictureSelectorParams<>();
            PictureSelectorParams.setContext(params, this.context);
            PictureSelectorParams.setOpenType(params, this.openType);
            PictureSelectorParams.setChooseMode(params, this.chooseMode);
            PictureSelectorParams.setMaxSelectNum(params, this.maxSelectNum);
            setWithVideoImage(params, this.isWithVideoImage);
            setShowLoading(params,this.showLoading);
            setCrop(params, this.isCrop);
            setCropX(params, this.cropX);
            setCropY(params, this.cropY);
            PictureSelectorParams.setCheckApi(params, this.checkApi);
            setListener(params, this.listener);
            return params;
        }

        public newBuilder<T> isCrop(boolean isCrop) {
            this.isCrop = isCrop;
            return this;
        }

        /**
         * Stores the batch upload listener that build() passes on to the params object.
         */
        public newBuilder<T> setBathUploadListener(BatchUploader.UploadListener<T> listener) {
            this.listener = listener;
            return this;
        }

        public newBuilder<T> setCheckApi(AuditCallback<T> checkApi) {
            this.checkApi = checkApi;
            return this;
        }

        public newBuilder<T> setChooseMode(int chooseMode) {
            this.chooseMode = chooseMode;
            return this;
        }

        public newBuilder<T> setContext(Context context) {
            this.context = context;
            return this;
        }

        public newBuilder<T> setMaxSelectNum(int maxSelectNum) {
            this.maxSelectNum = maxSelectNum;
            return this;
        }

        public newBuilder<T> setOpenType(int openType) {
            this.openType = openType;
            return this;
        }

        public newBuilder<T> showLoading(boolean showLoading) {
            this.showLoading = showLoading;
            return this;
        }

        /**
         * Sets both ratio parts in one call, for example withCropAspectRatio(16, 9) gives
         * getCropX() 16 and getCropY() 9; it does not turn cropping on, which takes isCrop(true)
         * separately.
         */
        public newBuilder<T> withCropAspectRatio(int x, int y) {
            this.cropX = x;
            this.cropY = y;
            return this;
        }

        public newBuilder<T> withVideoImage(boolean isWithVideoImage) {
            this.isWithVideoImage = isWithVideoImage;
            return this;
        }
    }
}
