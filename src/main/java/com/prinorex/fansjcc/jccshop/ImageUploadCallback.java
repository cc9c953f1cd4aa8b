/*
 * Turns the picker's batch upload outcome for chooseVideo into a web callback, the same way photos
 * are handled. On success the URL list is logged and returned under ossUrlList with code 200. An
 * upload error passes on the uploader's own message rather than a fixed one. Progress reports send
 * nothing.
 */
package com.prinorex.fansjcc.jccshop;

import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult;
import com.prinorex.fansjcc.upload.BatchUploader.UploadListener;
import com.prinorex.fansjcc.toast.LogUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageUploadCallback implements UploadListener<ArrayList<String>> {
    private final JccShopBridge bridge;
    private final String callbackId;
    public ImageUploadCallback(final JccShopBridge bridge, final String callbackId) {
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
        LogUtils2.debug("JccShopBridge", "onAllUploadsCompleted: results=" + data);
        JccShopBridge.successCallbackWithMap(bridge, callbackId,data,"choose success");
    }

    @Override
    public void onError(int code, String message) {
        // A null or blank message falls back to a default failure text. Otherwise surrounding
        // whitespace is trimmed, so "  timeout " reaches the page as "timeout".
        if(message==null || message.trim().isEmpty()){
            message = "上传失败";
        }else {
            message = message.trim();
        }
        JccShopBridge.failCallbackStatic(bridge, callbackId,message);
    }

    @Override
    public void onProgress(int success, int error, int total) {

    }
}
