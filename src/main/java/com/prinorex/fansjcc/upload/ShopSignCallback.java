/*
 * Handles the shop OSS sign response: a failure goes to the listener's onError, and a received
 * sign resets the batch state and starts the shop upload chain. Total must be set to the file
 * count before uploadWithShopSign, because continuation and completion in BatchUploader compare
 * the completed count against it.
 */
package com.prinorex.fansjcc.upload;

import android.content.Context;

import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.GetOssShopSignResponse;

import java.util.List;

public class ShopSignCallback extends BaseCallBack<GetOssShopSignResponse> {
    public final BatchUploader uploader;
    public final List files;
    public final BatchUploader.UploadListener listener;
    public final Context context;

    public ShopSignCallback(BatchUploader uploader, List files, BatchUploader.UploadListener<?> listener, Context context) {
        this.uploader = uploader;
        this.files = files;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onFailed(int code, String message) {
        listener.onError(code, message);
    }

    @Override
    public void onSuccess3(GetOssShopSignResponse response) {
        // E.g. 2 files: total becomes 2 and the other counters 0, and both lists are emptied, so a
        // reused uploader starts fresh.
        BatchUploader.getTotal(uploader).set(files.size());
        BatchUploader.getCompleted(uploader).set(0);
        BatchUploader.getSuccessCount(uploader).set(0);
        BatchUploader.getResponses(uploader).clear();
        BatchUploader.getResults(uploader).clear();
        // Progress (total, 0, 0) is sent here and once more on the next line, before any file is
        // uploaded.
        listener.onProgress(
                BatchUploader.getTotal(uploader).get(),
                BatchUploader.getCompleted(uploader).get(),
                BatchUploader.getSuccessCount(uploader).get()
        );
        listener.onProgress(BatchUploader.getTotal(uploader).get(), BatchUploader.getCompleted(uploader).get(), BatchUploader.getSuccessCount(uploader).get());
        BatchUploader.uploadWithShopSign(uploader, context, response, files);
    }
}
