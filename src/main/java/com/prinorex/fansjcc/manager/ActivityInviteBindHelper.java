/*
 * Drives the invite-code binding flow from clipboard data. fetchInviteDetails loads the activity
 * details, processInviteBindResult decides between binding and only showing a reason, and
 * bindInvite calls the bind API and opens the hybrid result page. Most paths end by calling
 * InviteClipboardHelper.reset, directly or through onBindDone; the early returns for a finishing
 * activity do not. Reason toasts are shown at most once per fingerprint, tracked in
 * SessionKeyStore.
 */
package com.prinorex.fansjcc.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.activity.h5shop.HybridActivity;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.api.InviteActivityRepository;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.DataCallBack;
import com.prinorex.fansjcc.data.ActivityInviteClipboardData;
import com.prinorex.fansjcc.data.request.ActivityInviteBindReq;
import com.prinorex.fansjcc.data.response.UserInviteActivityDetailsResp;
import com.prinorex.fansjcc.dialogtask.SessionKeyStore;
import com.prinorex.fansjcc.image.InviteDetailsHelper;
import com.prinorex.fansjcc.session.InviteClipboardHelper;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.LogUtils2;
import com.prinorex.fansjcc.toast.ToastUtils2;

/**
 * @description: 邀请码绑定助手：启动绑定流程、调接口、处理结果
 * 无有效跳转地址时以 Toast 提示原因。
 */
public final class ActivityInviteBindHelper {
    /**
     * Called on the UI thread once details load; it forwards unchanged to processInviteBindResult.
     */
    public static void startInviteBind(Activity activity, ActivityInviteClipboardData data, UserInviteActivityDetailsResp resp) {
        processInviteBindResult(activity, data, resp);
    }
    /**
     * With no target URL the callback gets false and no request is sent. Otherwise it binds with a
     * fixed second request argument of 1 and, on either outcome, opens the result page with the
     * server message or a default text before notifying the callback.
     */
    public static void bindInvite(@NonNull Context context, @NonNull ActivityInviteClipboardData data, @Nullable ActivityInviteCallback callback) {
        String targetUrl = data.getTargetUrl();
        if (TextUtils.isEmpty(targetUrl)) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        ActivityInviteBindReq request = new ActivityInviteBindReq(data.getInviteCodeId(), 1, data.getBindMethod());
        ApiServices.getUserService().bindInviteActivity(request).subscribe(new DataCallBack<Boolean>() {
            @Override
            public void onFailed(int code, String msg) {
                String toast = resolveBindMessage(false, msg);
                openHybridResult(context, targetUrl, false, toast);
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onDataResult(Boolean data, String message) {
                // Only a delivered response refreshes user info and resets clipboard state here;
                // on failure the reset is left to the callback, so a null callback leaves it
                // untouched.
                UserInfoHolder.getInstance().refreshUserInfo();
                InviteClipboardHelper.reset();
                boolean success = BooleanUtils.isTrue(data);
                String toast = resolveBindMessage(success, message);
                openHybridResult(context, targetUrl, success, toast);
                if (callback != null) {
                    callback.onResult(success);
                }
            }
        });
    }

    /**
     * Without a target URL only the reason toast is tried. Otherwise the details' popup
     * contribution overrides the clipboard's, and the details decide whether to bind now or just
     * show the outcome; details may be null.
     */
    public static void processInviteBindResult(@NonNull Activity activity, @NonNull ActivityInviteClipboardData clipboardData,
                                                @Nullable UserInviteActivityDetailsResp details) {
        String targetUrl = InviteDetailsHelper.resolveTargetUrl(details, clipboardData);
        String message = InviteDetailsHelper.getReason(details);

        if (TextUtils.isEmpty(targetUrl)) {
            showBindOutcome(activity, clipboardData.getFingerprint(), "", message);
            InviteClipboardHelper.reset();
            return;
        }

        UserInviteActivityDetailsResp.PopupContributeDTO popupContribute = InviteDetailsHelper.getPopupContribute(details);
        ActivityInviteClipboardData bindData = clipboardData.withTargetUrl(targetUrl);
        if (popupContribute != null) {
            bindData = bindData.withPopupContribute(popupContribute);
        } else if (clipboardData.getPopupContribute() != null) {
            bindData = bindData.withPopupContribute(clipboardData.getPopupContribute());
        }

        if (InviteDetailsHelper.isBindable(details)) {
            // The callback routes to onBindDone, which resets clipboard state once the request
            // completes.
            bindInvite(activity, bindData, ActivityInviteBindHelper::onBindDone);
        } else {
            showBindOutcome(activity, clipboardData.getFingerprint(), targetUrl, message);
            InviteClipboardHelper.reset();
        }
    }

    public static void onBindDone(boolean success) {
        InviteClipboardHelper.reset();
    }

    public static void showToast(String message) {
        ToastUtils2.showShort(message);
    }

    /**
     * 有跳转地址和原因时打开结果页；否则按指纹去重后弹出原因提示。
     */
    public static void showBindOutcome(@NonNull Context context, @NonNull String fingerprint,
                                        @NonNull String targetUrl, @Nullable String reason) {
        // Both a URL and a reason are needed to open the failure page; a URL with an empty reason
        // falls through to showBlockedToast, which then skips because the reason is empty.
        if (!TextUtils.isEmpty(targetUrl) && !TextUtils.isEmpty(reason)) {
            openHybridResult(context, targetUrl, false, reason);
            return;
        }
        showBlockedToast(context, fingerprint, reason);
    }

    /**
     * Does nothing for an empty URL, so callers may pass one unchecked.
     */
    public static void openHybridResult(@NonNull Context context, @NonNull String targetUrl, boolean success, @Nullable String message) {
        if (TextUtils.isEmpty(targetUrl)) {
            return;
        }
        HybridActivity.startHybridPageFull(context, null, targetUrl, "", success ? "success" : "fail", message);
    }

    @NonNull
    public static String resolveBindMessage(boolean success, @Nullable String message) {
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        return success ? "绑定成功" : "绑定失败";
    }

    public static void fetchInviteDetails(@NonNull Activity activity, @NonNull ActivityInviteClipboardData data) {
        // Checked again in each callback because the request is asynchronous and the activity may
        // finish before it returns.
        if (activity.isFinishing()) {
            return;
        }
        InviteActivityRepository.requestInviteDetails(data.getInviteCodeId(), new BaseCallBack<UserInviteActivityDetailsResp>() {
            @Override
            public void onFailed(int code, String msg) {
                if (activity.isFinishing()) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    // 详情拉取失败：有跳转地址时直接发起绑定，否则直接重置
                    if (!TextUtils.isEmpty(data.getTargetUrl())) {
                        bindInvite(activity, data, ok -> onBindDone(ok));
                    } else {
                        onBindDone(false);
                    }
                });
            }
            @Override
            public void onSuccess3(UserInviteActivityDetailsResp response) {
                if (activity.isFinishing()) {
                    return;
                }
                activity.runOnUiThread(() -> startInviteBind(activity, data, response));
            }
        });
    }

    /**
     * Returns true only when a toast is scheduled. The fingerprint is recorded before showing, so
     * a repeat with the same fingerprint is skipped even if the first toast never appeared. For a
     * finishing activity or a non-activity context the toast runs on the calling thread.
     */
    public static boolean showBlockedToast(@NonNull Context context, @NonNull String fingerprint,
                                            @Nullable String reason) {
        if (TextUtils.isEmpty(reason)) {
            LogUtils2.debug("ActivityInviteBindHelper", "canBind blocked toast skipped, reason empty");
            return false;
        }
        if (SessionKeyStore.isDismissed(fingerprint)) {
            LogUtils2.debug("ActivityInviteBindHelper", "canBind blocked toast skipped, already shown fingerprint=" + fingerprint);
            return false;
        }
        SessionKeyStore.addDismissed(fingerprint);
        LogUtils2.debug("ActivityInviteBindHelper", "show canBind blocked toast, reason=" + reason);
        Runnable task = () -> showToast(reason);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).runOnUiThread(task);
        } else {
            task.run();
        }
        return true;
    }
    /**
     * Receives the bind outcome; false also covers a missing target URL and request failures.
     */
    public interface ActivityInviteCallback {
        void onResult(boolean success);
    }

}
