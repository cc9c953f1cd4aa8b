package com.prinorex.fansjcc.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.prinorex.fansjcc.data.response.GetOssShopSignResponse;
import com.prinorex.fansjcc.data.response.GetOssSignResponse;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one file to the object storage the server signed for (host, dir, policy, signature,
 * accessId): a form POST to the host with the object key dir + a random name; the file's URL is
 * host/key. Results are delivered on the main thread.
 */
public final class ItemUploader {

    public interface UploadCallback<T> {
        void onError(int code, String message, T result);

        void onSuccess(T result);
    }

    /** One uploaded file: its position in the batch, the local file, the object key and URL. */
    public static class UploadItem {
        private final int index;
        private final File file;
        private final String ossContentsPath;
        private final String url;

        public UploadItem(int index, File file, String ossContentsPath, String url) {
            this.index = index;
            this.file = file;
            this.ossContentsPath = ossContentsPath;
            this.url = url;
        }

        public int getIndex() {
            return index;
        }

        public File getFile() {
            return file;
        }

        public String getOssContentsPath() {
            return ossContentsPath;
        }

        public String getUrl() {
            return url;
        }
    }

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ItemUploader() {
    }

    public static void uploadItem(Context context, GetOssSignResponse sign, int index, File file,
                                  UploadCallback<UploadItem> callback) {
        upload(sign.getHost(), sign.getDir(), sign.getAccessId(), sign.getPolicy(), sign.getSignature(),
                index, file, callback);
    }

    public static void uploadShopItem(Context context, GetOssShopSignResponse sign, int index, File file,
                                      UploadCallback<UploadItem> callback) {
        upload(sign.getHost(), sign.getDir(), sign.getAccessId(), sign.getPolicy(), sign.getSignature(),
                index, file, callback);
    }

    private static void upload(String host, String dir, String accessId, String policy, String signature,
                               int index, File file, UploadCallback<UploadItem> callback) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String key = (dir == null ? "" : dir) + UUID.randomUUID().toString().replace("-", "")
                + (dot >= 0 ? name.substring(dot) : "");
        String base = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        UploadItem item = new UploadItem(index, file, key, base + "/" + key);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", key)
                .addFormDataPart("policy", policy == null ? "" : policy)
                .addFormDataPart("OSSAccessKeyId", accessId == null ? "" : accessId)
                .addFormDataPart("success_action_status", "200")
                .addFormDataPart("signature", signature == null ? "" : signature)
                .addFormDataPart("file", name, RequestBody.create(file, MediaType.parse("application/octet-stream")))
                .build();
        client.newCall(new Request.Builder().url(base).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(-1, e.getMessage(), item));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                boolean ok = response.isSuccessful();
                response.close();
                mainHandler.post(() -> {
                    if (ok) {
                        callback.onSuccess(item);
                    } else {
                        callback.onError(code, "upload failed: HTTP " + code, item);
                    }
                });
            }
        });
    }
}
