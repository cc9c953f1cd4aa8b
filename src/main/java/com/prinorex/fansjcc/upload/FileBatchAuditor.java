/*
 * Audits a batch's successful uploads in one server request and passes on the files the server
 * accepts. Each successful item becomes a request with URL, OSS path, type and MD5. Response items
 * marked ok are kept, violations are sorted by type for a toast, and otherwise the last returned
 * message is remembered. The listener gets the kept list through onSuccess, possibly empty, and
 * gets onError through onFailed or when no item succeeded.
 */
package com.prinorex.fansjcc.upload;

import android.text.TextUtils;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.request.AuditFileBatchRequest;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.Md5Utils;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class FileBatchAuditor implements AuditCallback<List<OssData>> {
    @Override
    public void audit(List<ItemUploader.UploadItem> items, final BatchUploader.UploadListener<List<OssData>> listener) {
        List<AuditFileBatchRequest> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ItemUploader.UploadItem fileResult = items.get(i);
            // Failed items are skipped, so the request can be shorter than the batch.
            if (fileResult.isSuccess()) {
                AuditFileBatchRequest auditImgRequest = new AuditFileBatchRequest();
                auditImgRequest.setUrl(fileResult.getUrl());
                auditImgRequest.setOssContentsPath(fileResult.getOssContentsPath());
                auditImgRequest.setFileType(BatchUploader.getFileType(fileResult.getFile()));
                auditImgRequest.setMd5(Md5Utils.md5(fileResult.getFile()));
                list.add(auditImgRequest);
            }
        }
        if (!list.isEmpty()) {
            ApiServices.getUserService().auditFileBatch(list).enqueue(new BaseCallBack<List<OssData>>() {
                public void onFailed(int code, String msg) {
                    if (listener != null) {
                        listener.onError(code, msg);
                    }
                }

                public void onSuccess3(List<OssData> list) {
                    List<OssData> errorList = new ArrayList<>();
                    List<OssData> okList = new ArrayList<>();
                    boolean isImg = false;
                    boolean isVideo = false;
                    String errorMsg = null;
                    for (int i = 0; i < list.size(); i++) {
                        OssData ossData = list.get(i);
                        // An item is kept only when ok is true; an item that is neither ok nor a
                        // violation is dropped, leaving at most its message.
                        if (BooleanUtils.isTrue(ossData.getOk())) {
                            okList.add(ossData);
                        } else if (BooleanUtils.isViolation(ossData.getErrorType())) {
                            if ("image".equals(ossData.getFileType())) {
                                isImg = true;
                            } else if ("video".equals(ossData.getFileType())) {
                                isVideo = true;
                            }
                            errorList.add(ossData);
                        } else if (!TextUtils.isEmpty(ossData.getMsg())) {
                            errorMsg = ossData.getMsg();
                        }

                    }
                    // A violation toast replaces the message toast; a violation whose type is
                    // neither image nor video produces no toast.
                    if (!errorList.isEmpty()) {
                        if (isImg && isVideo) {
                            ToastUtils2.showShort("存在违规的图片和视频");
                        } else if (isImg) {
                            ToastUtils2.showShort("存在违规的图片");
                        } else if (isVideo) {
                            ToastUtils2.showShort("存在违规的视频");
                        }
                    } else if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils2.showShort(errorMsg);
                    }
                    // Called even when every item was rejected, in which case the list is empty.
                    if (listener != null) {
                        listener.onSuccess(okList);
                    }
                }
            });
            return;
        }
        // Reached when no item succeeded: no request is sent, only onError with code -1.
        if (listener != null) {
            listener.onError(-1, "上传失败");
        }
    }
}
