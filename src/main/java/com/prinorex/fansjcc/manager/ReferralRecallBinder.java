/*
 * Binds a referral recall code with the user service and shows the outcome on a hybrid page at the
 * clipboard data's target URL, with the server message or a default text. Unlike the invite flow
 * it sends the request even when the URL is empty; the page is then skipped but the callback still
 * runs.
 */
package com.prinorex.fansjcc.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.activity.h5shop.HybridActivity;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.DataCallBack;
import com.prinorex.fansjcc.data.ReferralRecallClipboardData;
import com.prinorex.fansjcc.data.request.ReferralRecallBindReq;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.toast.BooleanUtils;

/**
 * 线索回收码绑定
 */
public final class ReferralRecallBinder {

    public interface ReferralRecallCallback {
        void onResult(boolean success);
    }

    public static void bindReferralRecall(@NonNull Context context,
                                          @NonNull ReferralRecallClipboardData data,
                                          @Nullable ReferralRecallCallback callback) {
        // The request carries only the invite code id.
        ApiServices.getUserService()
                .bindReferralRecall(new ReferralRecallBindReq(data.getInviteCodeId()))
                .subscribe(new DataCallBack<Boolean>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        String toast = resolveBindMessage(false, msg);
                        openResultPage(context, data.getTargetUrl(), false, toast);
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    }

                    @Override
                    public void onDataResult(Boolean result, String message) {
                        // Only a delivered response refreshes user info and clears
                        // ReferralRecallHolder; on failure, clearing depends on the callback.
                        UserInfoHolder.getInstance().refreshUserInfo();
                        ReferralRecallHolder.clearPending();
                        boolean success = BooleanUtils.isTrue(result);
                        String toast = resolveBindMessage(success, message);
                        openResultPage(context, data.getTargetUrl(), success, toast);
                        if (callback != null) {
                            callback.onResult(success);
                        }
                    }
                });
    }

    /**
     * An empty URL opens nothing, so the outcome then reaches only the callback.
     */
    public static void openResultPage(@NonNull Context context, @NonNull String targetUrl,
                                       boolean success, @Nullable String message) {
        if (TextUtils.isEmpty(targetUrl)) {
            return;
        }
        HybridActivity.startHybridPageFull(context, null, targetUrl, "",
                success ? "success" : "fail", message);
    }

    @NonNull
    public static String resolveBindMessage(boolean success, @Nullable String message) {
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        return success ? "绑定成功" : "绑定失败";
    }
}
