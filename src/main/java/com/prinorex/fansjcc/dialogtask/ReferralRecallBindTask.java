/*
 * Reads a referral invite from the clipboard and offers a dialog that either binds it right away
 * or stores it and opens login. show fetches the activity config, waits on the decor view, parses
 * the clipboard with retries, and skips a fingerprint the user already closed. A logged-in user's
 * recall bind status is then checked from the cache and the API before showBindDialog. The task
 * runs either from MainDialogManager or from the static tryShowDialog and foreground hook, which
 * share the DIALOG_SHOWING guard. Going to the background sets retryPending, which lengthens the
 * next read's delay and retries, and clears the stored fingerprint.
 */
package com.prinorex.fansjcc.dialogtask;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.activity.SplashActivity;
import com.prinorex.fansjcc.activity.bindphone.BindPhoneActivity;
import com.prinorex.fansjcc.activity.h5shop.AppLinkTransitActivity;
import com.prinorex.fansjcc.activity.login.LoginActivity;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.ReferralRecallClipboardData;
import com.prinorex.fansjcc.data.response.AppReferralRecallResp;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.dialog.main.MainDialogShowCode;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.image.ReferralActivityUtils;
import com.prinorex.fansjcc.image.ReferralClipboardParser;
import com.prinorex.fansjcc.launch.UserBrowsingActivity;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.manager.ReferralRecallBinder;
import com.prinorex.fansjcc.manager.ReferralRecallHolder;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ClipboardUtils;
import com.prinorex.fansjcc.toast.LogUtils2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class ReferralRecallBindTask implements DialogTask {

    private static final String TAG = "ShowReferralRecallBindTask";
    /**
     * Retries after the first parse miss: in normal use a read gets at most 2 attempts, and after
     * a return from the background at most 4.
     */
    private static final int MAX_RETRY_DEFAULT = 1;
    private static final int MAX_RETRY_FROM_BACKGROUND = 3;
    /**
     * Activities on which the static routes never show the dialog; isInstance also matches their
     * subclasses.
     */
    public static final Set<Class<?>> BIND_PAGE_CLASSES = new HashSet<>(Arrays.asList(
            SplashActivity.class,
            UserBrowsingActivity.class,
            AppLinkTransitActivity.class,
            LoginActivity.class,
            BindPhoneActivity.class
    ));
    /**
     * Main-thread handler used to delay the foreground check.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Process-wide guard so only one cycle started by tryShowDialog or the foreground hook runs at
     * a time; every result code the task reports except SHOW clears it.
     */
    public static final AtomicBoolean DIALOG_SHOWING = new AtomicBoolean(false);

    /**
     * Once set, registerLifecycle returns before adding another observer.
     */
    public static volatile boolean lifecycleRegistered;
    /**
     * Set when the process goes to the background and reset by the first consumeRetryPending call
     * afterwards.
     */
    private static volatile boolean retryPending;

    public static void registerLifecycle(@NonNull Application application) {
        if (lifecycleRegistered) {
            return;
        }
        lifecycleRegistered = true;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                // The foreground check runs 150 ms after the process starts, on the main thread,
                // and uses whatever activity AppLifecycleCallbacks holds at that moment.
                MAIN.postDelayed(ReferralRecallBindTask::onAppForeground, 150);
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                // Marks the next read as coming from the background and forgets the closed
                // fingerprint, so the same clipboard can prompt again after the user returns.
                retryPending = true;
                ReferralFingerprint.clear();
            }
        });
    }

    /**
     * Entry point for callers that hold an activity; it applies the same gates as the foreground
     * hook.
     */
    public static void tryShowDialog(@Nullable Activity activity) {
        if (!canShowDialog(activity)) {
            return;
        }
        showDialog(activity);
    }

    private static void onAppForeground() {
        Activity host = AppLifecycleCallbacks.currentActivity;
        if (!canShowDialog(host)) {
            return;
        }
        LogUtils2.debug(TAG, "app foreground, retry clipboard dialog on " + host.getClass().getSimpleName());
        showDialog(host);
    }

    private static void showDialog(@NonNull Activity activity) {
        // The second of two overlapping calls loses the compareAndSet and returns without starting
        // a cycle.
        if (!DIALOG_SHOWING.compareAndSet(false, true)) {
            return;
        }
        // A fresh instance runs each cycle; this callback only maintains the guard.
        new ReferralRecallBindTask().show(activity, code -> {
            if (code != MainDialogShowCode.SHOW) {
                DIALOG_SHOWING.set(false);
            }
        });
    }

    /**
     * Returns false for a null or finishing activity, when main dialogs are disabled in
     * UserSpManager, or when the activity is a bind page.
     */
    private static boolean canShowDialog(@Nullable Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (!UserSpManager.getInstance().isMainDialogEnabled()) {
            return false;
        }
        return !isOnBindPage(activity);
    }

    /**
     * Reads and resets the flag, so only the first scheduling after a return from the background
     * gets the longer delay and extra retries.
     */
    private static boolean consumeRetryPending() {
        if (retryPending) {
            retryPending = false;
            return true;
        }
        return false;
    }

    @Override
    public void show(Activity activity, DialogCallback callback) {
        LogUtils2.debug(TAG, "request getAppReferralRecallActivityConfig");
        // The request completes asynchronously, so onResult rechecks that the activity is still
        // alive before going on.
        ApiServices.getUserService().getAppReferralRecall().enqueue(new ResultCallBack<AppReferralRecallResp>() {
            @Override
            public void onResult(ApiResult<AppReferralRecallResp> activityConfig) {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    notifyResult(callback, MainDialogShowCode.NO_SHOW);
                    return;
                }
                // A failed response counts as missing config; an empty activity page then ends
                // with NO_SHOW.
                AppReferralRecallResp activityConfigData = activityConfig.isSuccess() ? activityConfig.getData() : null;
                String activityPage = ReferralActivityUtils.getActivityPage(activityConfigData);
                if (TextUtils.isEmpty(activityPage)) {
                    LogUtils2.debug(TAG, "activity config miss or not in activity, code=" + activityConfig.getCode());
                    notifyResult(callback, MainDialogShowCode.NO_SHOW);
                    return;
                }
                LogUtils2.debug(TAG, "activityPage=" + activityPage);
                scheduleDecorShow(activity, callback, activityPage);
            }
        });
    }

    /**
     * The decor view is the target for the delayed posts; without a window the task reports
     * NO_SHOW.
     */
    private void scheduleDecorShow(Activity activity, DialogCallback callback, @NonNull String activityPage) {
        View decor = activity.getWindow() != null
                ? activity.getWindow().getDecorView()
                : null;
        if (decor == null) {
            notifyResult(callback, MainDialogShowCode.NO_SHOW);
            return;
        }

        boolean fromBackground = consumeRetryPending();
        // Timing example: after a return from the background, attempts run at about 800, 1300,
        // 1800 and 2300 ms; otherwise at about 200 and 700 ms, each retry posted 500 ms after a
        // miss.
        long delayMs = fromBackground ? 800 : 200;
        decor.postDelayed(() -> scheduleClipboardRead(activity, callback, fromBackground, activityPage), delayMs);
    }

    public final void scheduleClipboardRead(Activity activity, DialogCallback callback, boolean fromBackground, String activityPage) {
        readClipboardWithRetry(activity, callback, fromBackground, 0, activityPage);
    }

    public final void readClipboardWithRetry(Activity activity, DialogCallback callback, boolean fromBackground, int retryCount, @NonNull String activityPage) {
        if (activity.isFinishing()) {
            notifyResult(callback, MainDialogShowCode.NO_SHOW);
            return;
        }

        ReferralRecallClipboardData data = ReferralClipboardParser.parseClipboard(activity);
        // A null result means no recognizable payload; with no decor view left, the task reports
        // NO_SHOW even when retries remain.
        if (data == null) {
            int maxRetry = fromBackground ? MAX_RETRY_FROM_BACKGROUND : MAX_RETRY_DEFAULT;
            if (retryCount < maxRetry) {
                View decor = activity.getWindow() != null
                        ? activity.getWindow().getDecorView()
                        : null;
                if (decor != null) {
                    LogUtils2.debug(TAG, "clipboard parse miss, retry " + (retryCount + 1) + "/" + maxRetry);
                    // retryClipboardRead adds one to retryCount; the count stops rising when it
                    // equals maxRetry, for example 1 < 1 fails on the second normal miss.
                    decor.postDelayed(() -> retryClipboardRead(activity, callback, fromBackground, retryCount, activityPage), 500);
                    return;
                }
            }
            LogUtils2.debug(TAG, "clipboard parse miss");
            notifyResult(callback, MainDialogShowCode.NO_SHOW);
            return;
        }

        // Skips a payload the user closed earlier in this foreground session.
        if (ReferralFingerprint.matches(data.getFingerprint())) {
            LogUtils2.debug(TAG, "clipboard fingerprint dismissed in-session, skip");
            notifyResult(callback, MainDialogShowCode.NO_SHOW);
            return;
        }

        // The bind data carries the page from the activity config in place of the parsed one.
        checkLoginThenBind(activity, callback, withActivityPage(data, activityPage));
    }

    /**
     * Builds new data that keeps the parsed invite code id and fingerprint but uses the given
     * activity page.
     */
    public static ReferralRecallClipboardData withActivityPage(
            @NonNull ReferralRecallClipboardData data,
            @NonNull String activityPage) {
        return new ReferralRecallClipboardData(
                data.getInviteCodeId(),
                activityPage,
                data.getFingerprint());
    }

    /**
     * 已登录时查用户信息的 recallBindStatus；未登录直接弹窗
     */
    public final void checkLoginThenBind(Activity activity, DialogCallback callback, ReferralRecallClipboardData data) {
        // Logged-out users get the dialog with loggedIn false; confirming stores the recall and
        // opens login.
        if (!LoginManager.getInstance().isLoggedIn()) {
            LogUtils2.debug(TAG, "not logged in, show login dialog");
            showBindDialog(activity, callback, data, false);
            return;
        }
        fetchAndCheckBind(activity, callback, data);
    }

    public final void fetchAndCheckBind(Activity activity, DialogCallback callback, ReferralRecallClipboardData data) {
        // A cached status of true ends the check without a network call; the snapshot is also kept
        // for the failure fallback.
        UserInfo cached = UserInfoHolder.getInstance().getUserInfo();
        if (isRecallBound(cached)) {
            LogUtils2.debug(TAG, "cache recallBindStatus=true, skip");
            notifyResult(callback, MainDialogShowCode.NO_SHOW);
            return;
        }

        ApiServices.getUserService().getLoginUserInfo().enqueue(new BaseCallBack<UserInfo>() {
            @Override
            public void onSuccess3(UserInfo result) {
                if (activity.isFinishing()) {
                    notifyResult(callback, MainDialogShowCode.NO_SHOW);
                    return;
                }
                if (result != null) {
                    // Only a non-null result updates the holder; a null result is treated as not
                    // bound by resumeAfterSuccess, which then shows the dialog.
                    UserInfoHolder.getInstance().updateUserInfo(result);
                }
                // Switches to the UI thread before any dialog work.
                activity.runOnUiThread(() -> resumeAfterSuccess(activity, callback, result, data));
            }

            @Override
            public void onFailed(int code, String errMsg) {
                LogUtils2.debug(TAG, "getLoginUserInfo fail: " + code + " " + errMsg);
                if (activity.isFinishing()) {
                    notifyResult(callback, MainDialogShowCode.NO_SHOW);
                    return;
                }
                // On failure the decision falls back to the snapshot taken before the request.
                activity.runOnUiThread(() -> resumeAfterFailure(activity, callback, cached, data));
            }
        });
    }

    private void resumeAfterSuccess(Activity activity, DialogCallback callback, UserInfo userInfo, ReferralRecallClipboardData data) {
        if (activity.isFinishing()) {
            notifyResult(callback, MainDialogShowCode.NO_SHOW);
            return;
        }
        if (isRecallBound(userInfo)) {
            LogUtils2.debug(TAG, "api recallBindStatus=true, skip");
            notifyResult(callback, MainDialogShowCode.NO_SHOW);
            return;
        }
        LogUtils2.debug(TAG, "api recallBindStatus=false, show bind dialog");
        showBindDialog(activity, callback, data, true);
    }

    private void resumeAfterFailure(Activity activity, DialogCallback callback, UserInfo cached, ReferralRecallClipboardData data) {
        if (activity.isFinishing()) {
            notifyResult(callback, MainDialogShowCode.NO_SHOW);
            return;
        }
        if (isRecallBound(cached)) {
            notifyResult(callback, MainDialogShowCode.NO_SHOW);
            return;
        }
        showBindDialog(activity, callback, data, true);
    }

    private void showBindDialog(Activity activity, DialogCallback callback, ReferralRecallClipboardData data, boolean loggedIn) {
        // Whichever of confirm, cancel or the dismiss listener reaches compareAndSet first runs
        // onUserClosed; the others skip it.
        AtomicBoolean buttonHandled = new AtomicBoolean(false);
        Dialog dialog = DialogHelper.showReferralRecallDialog(activity, loggedIn, data.getInviteCodeId(), new com.prinorex.fansjcc.callback.DialogCallback() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                if (buttonHandled.compareAndSet(false, true)) {
                    // onUserClosed clears any pending recall before the branch below runs, so the
                    // login path stores its data after that clear and keeps it.
                    onUserClosed(activity, data);
                    if (loggedIn) {
                        ReferralRecallHolder.clearPending();
                        // When logged in, the pending slot is emptied and the bind request goes
                        // out at once, with no result callback.
                        ReferralRecallBinder.bindReferralRecall(activity, data, null);
                    } else {
                        ReferralRecallHolder.setPendingRecall(data);
                        Navigator.openLogin(activity);
                    }
                }
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
                if (buttonHandled.compareAndSet(false, true)) {
                    onUserClosed(activity, data);
                }
            }
        });
        LogUtils2.debug(TAG, "show dialog, loggedIn=" + loggedIn + " code=" + data.getInviteCodeId());
        // SHOW is reported as soon as the dialog is created, so the manager marks it showing and
        // the static guard stays held.
        notifyResult(callback, MainDialogShowCode.SHOW);

        // Every dismissal reports DISMISS, which moves the manager to its next round and releases
        // DIALOG_SHOWING.
        dialog.setOnDismissListener(dlg -> {
            if (buttonHandled.compareAndSet(false, true)) {
                onUserClosed(activity, data);
            }
            notifyResult(callback, MainDialogShowCode.DISMISS);
        });
        // A popup that goes with its destroyed activity reports no DISMISS, so the guard is released here.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    // A dialog already dismissed has released the guard through DISMISS, so only
                    // one still showing at destroy needs it here.
                    if (dialog.isShowing()) DIALOG_SHOWING.set(false);
                }
            });
        }
    }

    /**
     * Clears the clipboard, records the fingerprint so a re-read of the same payload this session
     * is skipped, and drops any pending recall.
     */
    private static void onUserClosed(Activity activity, ReferralRecallClipboardData data) {
        ClipboardUtils.clearClipboard(activity);
        ReferralFingerprint.setFingerprint(data.getFingerprint());
        ReferralRecallHolder.clearPending();
        LogUtils2.debug(TAG, "user closed, clipboard cleared");
    }

    public final void retryClipboardRead(Activity activity, DialogCallback callback, boolean fromBackground, int retryCount, String activityPage) {
        readClipboardWithRetry(activity, callback, fromBackground, retryCount + 1, activityPage);
    }

    /**
     * A null user info counts as not bound.
     */
    private static boolean isRecallBound(@Nullable UserInfo userInfo) {
        return userInfo != null && BooleanUtils.isTrue(userInfo.getRecallBindStatus());
    }

    /**
     * A null callback is tolerated, and the result is then dropped.
     */
    private static void notifyResult(@Nullable DialogCallback callback, MainDialogShowCode code) {
        if (callback != null) {
            callback.onResult(code);
        }
    }

    private static boolean isOnBindPage(Activity activity) {
        for (Class<?> pageClass : BIND_PAGE_CLASSES) {
            if (pageClass.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public String getName() {
        return TAG;
    }
}
