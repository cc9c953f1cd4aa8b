/*
 * Both sign-response entry points unpack the same five OSS fields into upload, which returns at
 * once and does the work on the cached pool. The worker builds a random object key under the
 * sign's dir and posts a multipart form with the policy fields. On a 2xx status it fills the
 * UploadItem with the key, the public url and the success flag before posting onSuccess. Any other
 * status, or an exception, goes to onError, with code -1 for exceptions.
 */
package com.prinorex.fansjcc.upload;

import android.content.Context;

import com.prinorex.fansjcc.data.response.GetOssShopSignResponse;
import com.prinorex.fansjcc.data.response.GetOssSignResponse;
import com.prinorex.fansjcc.session.ThreadPoolManager;

import java.io.File;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one file to OSS with a signed POST policy (the sign from common/oss/getSign or getShopSign).
 * The request runs on the cached pool; the callback runs on the main thread.
 */
public class ItemUploader {

    /**
     * One shared OkHttp client for all uploads, so connections and threads are pooled across
     * calls.
     */
    public static final OkHttpClient client = new OkHttpClient();

    public static void uploadItem(Context context, GetOssSignResponse sign, int index, File file, UploadCallback<UploadItem> callback) {
        upload(sign.getHost(), sign.getDir(), sign.getAccessId(), sign.getPolicy(), sign.getSignature(), index, file, callback);
    }

    public static void uploadShopItem(Context context, GetOssShopSignResponse sign, int index, File file, UploadCallback<UploadItem> callback) {
        upload(sign.getHost(), sign.getDir(), sign.getAccessId(), sign.getPolicy(), sign.getSignature(), index, file, callback);
    }

    public static void upload(String host, String dir, String accessId, String policy, String signature,
                              int index, File file, UploadCallback<UploadItem> callback) {
        // Created before the pool task, so the same object reaches whichever callback runs; index
        // lets the caller match results to its own list.
        final UploadItem item = new UploadItem(index, file);
        ThreadPoolManager.getInstance().executeOnCachedPool(() -> {
            String format = BatchUploader.getFileFormat(file.getName());
            // A UUID without dashes is 32 hex characters; if the format is "jpg", the key is dir +
            // 32 hex + ".jpg". A null dir gives no prefix, and an empty format adds no dot.
            String key = (dir == null ? "" : dir) + UUID.randomUUID().toString().replace("-", "")
                    + (format.isEmpty() ? "" : "." + format);
            // success_action_status 200 asks OSS to answer a successful upload with 200 rather
            // than its default 204. The file part is last, after every policy field, as a
            // PostObject form requires.
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("key", key)
                    .addFormDataPart("policy", policy)
                    .addFormDataPart("OSSAccessKeyId", accessId)
                    .addFormDataPart("success_action_status", "200")
                    .addFormDataPart("signature", signature)
                    .addFormDataPart("file", file.getName(), RequestBody.create(file, null))
                    .build();
            int code;
            String message;
            // The response is closed by try-with-resources; only the status code and message are
            // used, and the body is never read.
            try (Response response = client.newCall(new Request.Builder().url(host).post(body).build()).execute()) {
                code = response.code();
                message = response.message();
            } catch (Exception e) {
                // -1 marks a failure with no HTTP status, such as a network error; the message may
                // be null.
                code = -1;
                message = e.getMessage();
            }
            if (code >= 200 && code < 300) {
                item.ossContentsPath = key;
                // Host "H" and "H/" both give "H/" + key, so a trailing slash is not doubled.
                item.url = host.endsWith("/") ? host + key : host + "/" + key;
                item.success = true;
                ThreadPoolManager.getInstance().postToMainThread(() -> callback.onSuccess(item));
            } else {
                // Copied into final locals because the lambda cannot capture the reassigned code
                // and message.
                final int errorCode = code;
                final String errorMessage = message;
                ThreadPoolManager.getInstance().postToMainThread(() -> callback.onError(errorCode, errorMessage, item));
            }
        });
    }

    /**
     * Both methods run on the main thread and receive the same UploadItem that upload created.
     */
    public interface UploadCallback<T> {
        void onError(int code, String message, T result);

        void onSuccess(T result);
    }

    /**
     * index and file are fixed at creation; url, ossContentsPath and success are set only on a 2xx
     * response, so on error they stay null and false.
     */
    public static class UploadItem {
        public final int index;
        public final File file;
        public String url;
        public String ossContentsPath;
        public boolean success;

        public UploadItem(int index, File file) {
            this.index = index;
            this.file = file;
        }

        public int getIndex() {
            return index;
        }

        public File getFile() {
            return file;
        }

        public String getUrl() {
            return url;
        }

        public String getOssContentsPath() {
            return ossContentsPath;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
