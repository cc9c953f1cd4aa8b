/*
 * Receives the response to an upload-signature request for a share thumbnail that has already been
 * written to a temporary JPEG. It uploads that file with ItemUploader. On success it stores the
 * returned URL under the cache key in SpUtils and on the ShareContent. A failed signature request,
 * a null response, a failed upload and a success each end in one ShareUtils.notifyThumbUrl call,
 * which posts the result to the main thread; the failure cases pass null.
 */
package com.prinorex.fansjcc.session;

import android.content.Context;
import android.text.TextUtils;

import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.GetOssSignResponse;
import com.prinorex.fansjcc.upload.ItemUploader;
import com.prinorex.fansjcc.toast.LogUtils2;
import com.prinorex.fansjcc.toast.SpUtils;
import com.prinorex.share.ShareContent;

import java.io.File;

/**
 * 把抖音分享缩略图上传到 OSS 后，回写到分享内容里。
 */
public class DouyinThumbUploadCallback extends BaseCallBack<GetOssSignResponse> {
    private final ShareUtils.ThumbCallback callback;
    private final Context appContext;
    private final File thumbFile;
    private final String cacheKey;
    private final ShareContent content;

    public DouyinThumbUploadCallback(ShareUtils.ThumbCallback callback, Context appContext, File thumbFile,
                                     String cacheKey, ShareContent content) {
        this.callback = callback;
        this.appContext = appContext;
        this.thumbFile = thumbFile;
        this.cacheKey = cacheKey;
        this.content = content;
    }

    @Override
    public void onFailed(int code, String msg) {
        LogUtils2.error("ShareUtils", "prepareDouyinThumbUrl getSign fail: " + msg);
        ShareUtils.notifyThumbUrl(callback, null);
    }

    @Override
    public void onSuccess3(GetOssSignResponse ossSign) {
        // A null response stops here; nothing is uploaded and nothing is cached.
        if (ossSign == null) {
            ShareUtils.notifyThumbUrl(callback, null);
            return;
        }
        ItemUploader.uploadItem(appContext, ossSign, 0, thumbFile, new ItemUploader.UploadCallback<ItemUploader.UploadItem>() {
            @Override
            public void onError(int code, String msg, ItemUploader.UploadItem itemBean) {
                LogUtils2.error("ShareUtils", "prepareDouyinThumbUrl upload fail: " + msg);
                ShareUtils.notifyThumbUrl(callback, null);
            }

            @Override
            public void onSuccess(ItemUploader.UploadItem itemBean) {
                String url = itemBean != null ? itemBean.getUrl() : null;
                // An empty or missing URL is neither cached nor set on the content, so a later
                // resolveThumbUrl for the same content tries the upload again. The callback still
                // receives that empty value.
                if (!TextUtils.isEmpty(url)) {
                    SpUtils.putString(cacheKey, url);
                    content.setImageUrl(url);
                }
                ShareUtils.notifyThumbUrl(callback, url);
            }
        });
    }
}
