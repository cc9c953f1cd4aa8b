/*
 * Sends a batch's successful uploads to a server MD5-and-audit check in one request and reports
 * the files that may be kept. Each successful item becomes a request with URL, OSS path, type, MD5
 * and format. Response items are kept when ok, or when review is required and reviewMode is 1;
 * violations are dropped and named in a toast by kind, otherwise the last returned message is
 * shown. The listener gets the kept list through onSuccess, possibly empty, and gets onError
 * through onFailed or when no item succeeded.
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

public class FileAuditorWithReview implements AuditCallback<List<OssData>> {

    public FileAuditorWithReview() {
    }

    /**
     * Only the value 1 lets review-required items through; the no-argument constructor leaves it
     * at 0.
     */
    public int reviewMode;

    public FileAuditorWithReview(int reviewMode) {
        this.reviewMode = reviewMode;
    }

    /**
     * Static accessor used from the anonymous callback to read reviewMode.
     */
    public static int getReviewMode(FileAuditorWithReview auditor) {
        return auditor.reviewMode;
    }

    @Override
    public void audit(List<ItemUploader.UploadItem> items, final BatchUploader.UploadListener<List<OssData>> listener) {
        List<AuditFileBatchRequest> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ItemUploader.UploadItem fileResult = items.get(i);
            if (fileResult.isSuccess()) {
                AuditFileBatchRequest auditImgRequest = new AuditFileBatchRequest();
                auditImgRequest.setUrl(fileResult.getUrl());
                auditImgRequest.setOssContentsPath(fileResult.getOssContentsPath());
                auditImgRequest.setFileType(BatchUploader.getFileType(fileResult.getFile()));
                // The MD5 of each file is computed here, on the thread calling audit, before the
                // request is sent.
                auditImgRequest.setMd5(Md5Utils.md5(fileResult.getFile()));
                auditImgRequest.setFormat(BatchUploader.getFileFormat(fileResult.getUrl()));
                list.add(auditImgRequest);
            }
        }
        // With no successful items no request is sent, and the listener gets onError with code -1
        // instead.
        if (!list.isEmpty()) {
            ApiServices.getUserService().checkMd5AndAuditFileBatch(list).enqueue(new BaseCallBack<List<OssData>>() {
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
                        if (BooleanUtils.isTrue(ossData.getOk())) {
                            okList.add(ossData);
                        } else if (BooleanUtils.isReviewRequired(ossData.getErrorType()) && getReviewMode(FileAuditorWithReview.this) ==1) {
                            ossData.setNeedImageReview(true);
                            okList.add(ossData);
                        } else if (BooleanUtils.isViolation(ossData.getErrorType())) {
                            if ("image".equals(ossData.getFileType())) {
                                isImg = true;
                            } else if ("video".equals(ossData.getFileType())) {
                                isVideo = true;
                            }
                            errorList.add(ossData);
                        } else if (!TextUtils.isEmpty(ossData.getMsg())) {
                            // Only the last non-empty message is kept, and it is shown only when
                            // there were no violations.
                            errorMsg = ossData.getMsg();
                        }

                    }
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
                    if (listener != null) {
                        listener.onSuccess(okList);
                    }
                }
            });
            return;
        }
        if (listener != null) {
            listener.onError(-1, "上传失败");
        }
    }


}
