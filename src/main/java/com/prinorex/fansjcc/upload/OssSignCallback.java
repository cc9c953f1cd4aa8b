/*
 * Handles the OSS sign response for a normal batch: a failed request goes to the listener's
 * onError, and a received sign resets the batch state and starts the upload. The reset must come
 * before uploadWithSign, because the upload chain and checkCompletion compare completed with the
 * total set here.
 */
package com.prinorex.fansjcc.upload;

import android.content.Context;

import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.GetOssSignResponse;

import java.util.List;

public class OssSignCallback extends BaseCallBack<GetOssSignResponse> {
    public final BatchUploader uploader;

    public final List files;
    public final BatchUploader.UploadListener listener;
    public final Context context;

    public OssSignCallback(BatchUploader uploader, List files, BatchUploader.UploadListener<?> listener, Context context) {
        this.uploader = uploader;
        this.files = files;
        this.listener = listener;
        this.context = context;
    }

    // 请求失败时回调
    @Override
    public void onFailed(int code, String message) {
        listener.onError(code, message);
    }


    // OSS签名拿到后设置进度并发起批量上传
    @Override
    public void onSuccess3(GetOssSignResponse response) {
        // E.g. 3 files: total becomes 3, completed and successCount become 0, and both lists are
        // emptied, so a reused uploader starts clean.
        BatchUploader.getTotal(uploader).set(files.size());
        BatchUploader.getCompleted(uploader).set(0);
        BatchUploader.getSuccessCount(uploader).set(0);
        BatchUploader.getResponses(uploader).clear();
        BatchUploader.getResults(uploader).clear();
        // The listener sees (3, 0, 0) here and again from the next identical call.
        listener.onProgress(BatchUploader.getTotal(uploader).get(),
                BatchUploader.getCompleted(uploader).get(),
                BatchUploader.getSuccessCount(uploader).get());

        listener.onProgress(BatchUploader.getTotal(uploader).get(), BatchUploader.getCompleted(uploader).get(), BatchUploader.getSuccessCount(uploader).get());
        BatchUploader.uploadWithSign(uploader, context, response, files);
    }
}
