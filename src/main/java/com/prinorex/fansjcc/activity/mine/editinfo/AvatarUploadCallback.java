/*
 * Handles the result of uploading a new avatar. On success it stores the returned URL in the view
 * model's edit request and shows the image; on failure it shows the message as a toast.
 */
package com.prinorex.fansjcc.activity.mine.editinfo;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.upload.BatchUploader;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.io.File;
import java.util.List;

/**
 * 头像上传回调
 * 上传成功后更新ViewModel中的头像URL并加载到ImageView
 */
public class AvatarUploadCallback implements BatchUploader.UploadListener<List<OssData>> {

    /**
     * Gives access to viewModel.infoRequest and to the binding view that shows the avatar.
     */
    public final EditInfoActivity activity;

    public AvatarUploadCallback(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils2.showLong(message);
    }

    @Override
    public void onSuccess(List<OssData> data) {
        // Only the first uploaded item is used, matching the single-image limit set in
        // AvatarSourceCallback; an empty list does nothing.
        if (!data.isEmpty()) {
            OssData ossData = data.get(0);
            if (ossData.getOk()) {
                activity.viewModel.infoRequest.setAvatar(ossData.getUrl());
                // Reads the URL back from infoRequest so the shown image is the value that will be
                // submitted, loaded at 50dp by 50dp.
                ImageLoader.loadSized(
                        activity.binding.arrowIcon,
                        activity.viewModel.infoRequest.getAvatar(),
                        SDDisplayHelper.dpToPx(50),
                        SDDisplayHelper.dpToPx(50));
            } else {
                // The upload returned but the item was not accepted, so its own message is shown.
                ToastUtils2.showLong(ossData.getMsg());
            }
        }
    }

    @Override
    public OssBatchUpdateCheckResult checkBatch(List<File> filesInBatch) {
        return null;
    }

    @Override
    public void onProgress(int totalProgress, int progress, int total) {
        // 不需要进度显示
    }
}
