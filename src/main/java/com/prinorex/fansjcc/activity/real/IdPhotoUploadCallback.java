/*
 * Receives the result of uploading an ID photo for the GAT form. On success it shows the photo
 * rounded, stores its URL on the fragment's request and starts verification of form 2 through the
 * fragment's view model. Upload errors and rejected items appear as long toasts. Progress reports
 * do nothing, and checkBatch returns null.
 */
package com.prinorex.fansjcc.activity.real;

import android.view.View;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.upload.BatchUploader;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.io.File;
import java.util.List;

public class IdPhotoUploadCallback implements BatchUploader.UploadListener<List<OssData>> {

    private final RealNameAuthGATFragment fragment;

    public IdPhotoUploadCallback(RealNameAuthGATFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int curIndex, int success, int maxProgress) {

    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils2.showLong(msg);
    }

    @Override
    public OssBatchUpdateCheckResult checkBatch(List<File> files) {
        return null;
    }

    @Override
    public void onSuccess(List<OssData> ossData) {
        // An empty result does nothing. With several items, only index 0 is read.
        if (!ossData.isEmpty()) {
            OssData data = ossData.get(0);
            if (data.getOk()) {
                RealNameAuthGATFragment.bindingOf(fragment).textView2.setVisibility(View.GONE);
                ImageLoader.loadRoundImage(RealNameAuthGATFragment.bindingOf(fragment).secondImage, data.getUrl(), SDDisplayHelper.dpToPx(4));
                fragment.realNameRequest.setIdPhotoUrl(data.getUrl());
                // The type "2" and the form number 2 passed to auth match what the fragment's
                // onAuthResult checks before it reacts.
                fragment.realNameRequest.setType("2");
                RealNameAuthGATFragment.viewModelOf(fragment).auth(2, fragment.requireActivity(), fragment.realNameRequest);
            } else {
                ToastUtils2.showLong(data.getMsg());
            }
        }
    }
}
