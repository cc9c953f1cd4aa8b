/*
 * Keeps one pending referral recall from the clipboard and, when asked, binds it unless the user
 * already has a recall binding. The flag and data are separate volatile fields set together, and
 * both are cleared once a bind completes or the user is found already bound.
 */
package com.prinorex.fansjcc.manager;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.data.ReferralRecallClipboardData;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.toast.BooleanUtils;

/**
 * 线索回收码：暂存剪贴板识别结果
 */
public final class ReferralRecallHolder {

    public static volatile boolean hasPendingRecall;
    @Nullable
    public static volatile ReferralRecallClipboardData pendingRecall;

    public static void setPendingRecall(@Nullable ReferralRecallClipboardData data) {
        pendingRecall = data;
        hasPendingRecall = data != null;
    }

    public static void clearPending() {
        pendingRecall = null;
        hasPendingRecall = false;
    }

    public static void onRecallBindDone(boolean success) {
        clearPending();
    }

    /**
     * 若用户已绑定召回关系，则清除暂存且不再发起绑定。
     */
    public static void tryShowRecallPopup(@Nullable Activity activity, @Nullable UserInfo userInfo) {
        // Both the flag and the data are checked because they are written in two separate steps.
        if (!hasPendingRecall || pendingRecall == null) {
            return;
        }
        ReferralRecallClipboardData data = pendingRecall;
        if (userInfo != null && BooleanUtils.isTrue(userInfo.getRecallBindStatus())) {
            clearPending();
            return;
        }
        Activity target = activity != null ? activity : AppLifecycleCallbacks.currentActivity;
        // With no activity the recall stays pending for a later call.
        if (target == null) {
            return;
        }
        ReferralRecallBinder.bindReferralRecall(
                target,
                data,
                success -> onRecallBindDone(success)
        );
    }
}
