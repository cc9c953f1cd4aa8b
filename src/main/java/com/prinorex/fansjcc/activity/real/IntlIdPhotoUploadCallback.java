/*
 * Receives the result of uploading an ID photo for the international form. On success it shows the
 * photo rounded, stores its URL on the fragment's request and starts verification of form 3
 * through the fragment's view model. Unlike the GAT callback, it leaves the retry hint alone,
 * because the fragment hides that hint on a successful result.
 */
package com.prinorex.fansjcc.activity.real;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.upload.BatchUploader;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.io.File;
import java.util.List;

public class IntlIdPhotoUploadCallback implements BatchUploader.UploadListener<List<OssData>> {

    private final RealNameAuthInternationalFragment fragment;

    public IntlIdPhotoUploadCallback(RealNameAuthInternationalFragment fragment) {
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
                ImageLoader.loadRoundImage(RealNameAuthInternationalFragment.bindingOf(fragment).secondImage, data.getUrl(), SDDisplayHelper.dpToPx(4));
                fragment.realNameRequest.setIdPhotoUrl(data.getUrl());
                // The type "3" and the form number 3 must match the checks in the fragment's
                // onAuthResult, or the result is ignored there.
                fragment.realNameRequest.setType("3");
                RealNameAuthInternationalFragment.viewModelOf(fragment).auth(3, fragment.requireActivity(), fragment.realNameRequest);
            } else {
                ToastUtils2.showLong(data.getMsg());
            }
        }
    }
}
