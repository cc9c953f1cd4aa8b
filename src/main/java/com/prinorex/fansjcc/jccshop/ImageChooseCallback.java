/*
 * Turns the picker's batch upload outcome for choosePhoto into a web callback. On success the
 * uploaded URL list goes back under the key ossUrlList with code 200. Any error becomes a code 500
 * callback with a fixed message, and progress reports send nothing.
 */
package com.prinorex.fansjcc.jccshop;

import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult;
import com.prinorex.fansjcc.upload.BatchUploader.UploadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageChooseCallback implements UploadListener<ArrayList<String>> {
    private final JccShopBridge bridge;
    private final String callbackId;
    public ImageChooseCallback(final JccShopBridge bridge, final String callbackId) {
        this.bridge = bridge;
        this.callbackId = callbackId;
    }

    @Override
    public OssBatchUpdateCheckResult checkBatch(List<File> files) {
        return null;
    }

    @Override
    public void onSuccess(ArrayList<String> ossUrlList) {
        Map<String, Object> data = new HashMap<>();
        data.put("ossUrlList", ossUrlList);
        JccShopBridge.successCallbackWithMap(bridge, callbackId,data,"choose success");
    }

    @Override
    public void onError(int code, String message) {
        // The uploader's code and message are dropped, so the page only ever sees "choose fail"
        // here.
        JccShopBridge.failCallbackStatic(bridge, callbackId,"choose fail");
    }

    @Override
    public void onProgress(int success, int error, int total) {

    }
}
