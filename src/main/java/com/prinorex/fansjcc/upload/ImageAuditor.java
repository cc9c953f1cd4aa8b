/*
 * Audits a single uploaded image: only the first result is sent, by OSS path and URL. On success
 * the listener receives a one-item list built from that upload, not from the response body.
 */
package com.prinorex.fansjcc.upload;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.request.AuditImgRequest;
import com.prinorex.fansjcc.data.response.OssData;

import java.util.ArrayList;
import java.util.List;

public class ImageAuditor implements AuditCallback<List<OssData>> {

    public void audit(List<ItemUploader.UploadItem> listResult, final BatchUploader.UploadListener<List<OssData>> listener) {
        if (!listResult.isEmpty()) {
            new AuditImgRequest();
            // Items after the first are ignored; the listener must be non-null, because it is
            // called without a check.
            final ItemUploader.UploadItem result = listResult.get(0);
            ApiServices.getUserService().auditImage(result.getOssContentsPath(), result.getUrl()).enqueue(new BaseCallBack<Object>() {

                public void onSuccess3(Object object) {
                    OssData data = new OssData();
                    data.setOssContentsPath(result.getOssContentsPath());
                    data.setUrl(result.getUrl());
                    // The format comes from the URL suffix through getFileFormat.
                    data.setFormat(BatchUploader.getFileFormat(result.getUrl()));
                    List<OssData> list = new ArrayList<>();
                    list.add(data);
                    listener.onSuccess(list);
                }

                public void onFailed(int code, String msg) {
                    listener.onError(code, msg);
                }
            });
            return;
        }
        listener.onError(-1, "上传失败");
    }
}
