/*
 * Decides whether a popup built from invite data found on the clipboard should appear on the
 * current screen, and runs that decision as a delayed check that can retry. The entry points are
 * showIfEligible, showInviteDialog and the process foreground observer. They check the screen and
 * a stored setting, then take the static inProgress guard so that one check runs at a time. show
 * waits on the window's decor view and reads the clipboard up to four times. It skips fingerprints
 * already handled this session, then asks InviteActivityRepository for the invite details.
 * Depending on the answer it shows the bind popup, shows a bind outcome, or quietly consumes the
 * invite, reporting each outcome as a MainDialogShowCode.
 */
package com.prinorex.fansjcc.dialogtask;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.prinorex.fansjcc.api.InviteActivityRepository;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.image.InviteClipboardParser;
import com.prinorex.fansjcc.image.InviteDetailsHelper;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.manager.ActivityInviteBindHelper;
import com.prinorex.fansjcc.session.InviteClipboardHelper;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.activity.SplashActivity;
import com.prinorex.fansjcc.activity.bindphone.BindPhoneActivity;
import com.prinorex.fansjcc.activity.h5shop.AppLinkTransitActivity;
import com.prinorex.fansjcc.activity.login.LoginActivity;
import com.prinorex.fansjcc.data.ActivityInviteClipboardData;
import com.prinorex.fansjcc.data.response.UserInviteActivityDetailsResp;
import com.prinorex.fansjcc.dialog.main.MainDialogShowCode;
import com.prinorex.fansjcc.launch.UserBrowsingActivity;
import com.prinorex.fansjcc.toast.ClipboardUtils;
import com.prinorex.fansjcc.toast.LogUtils2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityInviteBindTask implements DialogTask {
    /**
     * Also returned by getName, so the dialog task name and the log tag are the same string.
     */
    private static final String TAG = "ShowActivityInviteBindTask";
    /**
     * Matched with isInstance, so subclasses of these screens are blocked as well as the classes
     * themselves.
     */
    private static final Set<Class<?>> blockedActivities = new HashSet<>(Arrays.asList(
            SplashActivity.class,
            UserBrowsingActivity.class,
            AppLinkTransitActivity.class,
            LoginActivity.class,
            BindPhoneActivity.class
    ));
    /**
     * Makes registerForegroundObserver add its process observer only once, however many times it
     * is called.
     */
    private static volatile boolean observerRegistered;
    /**
     * Set when the process goes to the background and consumed by takeRetryPending, so the next
     * show waits 800 ms instead of 200 ms before reading the clipboard.
     */
    private static volatile boolean retryPending;
    /**
     * Shared by every instance: it is taken in showInviteDialog and released by onCheckFinished,
     * or by the activity destroy observer in showPopupDialog.
     */
    private static final AtomicBoolean inProgress = new AtomicBoolean(false);
    /**
     * Main looper handler used to post the foreground retry out of the lifecycle callback.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 只有当允许展示剪切板邀请且当前页面不是屏蔽页面时，才允许弹出剪切板弹窗。
     */
    private static boolean canShowDialog(@Nullable Activity currentActivity) {
        // A null or finishing activity has no window to attach the popup to.
        if (currentActivity == null || currentActivity.isFinishing()) return false;
        // Stored user setting that can turn the clipboard invite off entirely.
        if (!UserSpManager.getInstance().canShowClipboardInvite()) return false;
        return !isBlockedActivity(currentActivity);
    }

    private static boolean isBlockedActivity(Activity activity) {
        // Walks the five blocked classes; the first match wins.
        for (Class<?> clazz : blockedActivities) {
            if (clazz.isInstance(activity)) return true;
        }
        return false;
    }

    /**
     * The observer is on the process lifecycle, so onStart fires when the app as a whole returns
     * to the foreground, not each time an activity starts.
     */
    public static void registerForegroundObserver(@NonNull Application app) {
        if (observerRegistered) return;
        observerRegistered = true;

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
            }

            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                // Runs the retry 150 ms later on the main thread instead of inside onStart.
                mainHandler.postDelayed(() -> retryDialogOnForeground(), 150L);
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                // The next show will see this flag and use the longer 800 ms delay.
                retryPending = true;
                // 应用进入后台时，清除本会话内的已展示指纹，便于用户切回应用后再次展示
                SessionKeyStore.clearAll();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
            }
        });
    }

    /**
     * 返回前台后兜底重试。
     */
    private static void retryDialogOnForeground() {
        // The top activity recorded by AppLifecycleCallbacks; it may be null, which canShowDialog
        // rejects.
        Activity topActivity = AppLifecycleCallbacks.currentActivity;
        if (!canShowDialog(topActivity)) return;

        LogUtils2.debug(
                TAG,
                "app foreground, retry clipboard dialog on " + topActivity.getClass().getSimpleName()
        );
        // Goes through the same inProgress guard, so it does nothing if a check started by
        // showIfEligible is still running.
        showInviteDialog(topActivity);
    }

    /**
     * 满足展示条件时触发剪切板邀请检查。
     */
    public static void showIfEligible(@Nullable Activity activity) {
        if (!canShowDialog(activity)) return;
        showInviteDialog(activity);
    }

    /**
     * 启动一次邀请检查，检查进行中时忽略重复调用；没有可展示的邀请弹窗时转交回流绑定弹窗。
     */
    public static void showInviteDialog(@NonNull Activity activity) {
        // Only the caller that flips the flag from false to true starts a check; concurrent or
        // repeated calls return here without any callback.
        if (!inProgress.compareAndSet(false, true)) return;

        // The callback gets every result, including SHOW and DISMISS, so inProgress is kept on
        // SHOW and cleared on the next result, when the popup closes.
        new ActivityInviteBindTask().show(activity, showCode -> onCheckFinished(activity, showCode));
    }

    private static void onCheckFinished(Activity activity, MainDialogShowCode showCode) {
        if (showCode != MainDialogShowCode.SHOW) inProgress.set(false);
        // Only NO_SHOW falls through to the referral recall popup; CONSUMED means the invite was
        // handled, so no other popup is tried.
        if (showCode == MainDialogShowCode.NO_SHOW) {
            // 没有可展示的邀请弹窗, 尝试展示回流绑定弹窗
            ReferralRecallBindTask.tryShowDialog(activity);
        }
    }

    @Override
    public int getPriority() {
        // Priority value 1; the other tasks in this package use 2, 4, 6 and 7.
        return 1;
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void show(Activity activity, DialogCallback callback) {
        // getWindow can return null, in which case no view is available to post the delayed read
        // on.
        View decorView = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        if (decorView == null) {
            reportResult(callback, MainDialogShowCode.NO_SHOW);
            return;
        }
        // 从后台返回时多等一会再读取剪切板
        long delay = takeRetryPending() ? 800L : 200L;
        // foreground is true only on the 800 ms path. After onStop has set retryPending the delay
        // is 800 and foreground is true; a plain call gives 200 and false.
        boolean foreground = delay > 200L;
        // View.postDelayed runs the read on the main thread and holds it until the view is
        // attached.
        decorView.postDelayed(
                () -> readClipboardAndCheck(activity, callback, foreground, 0),
                delay
        );
    }

    /**
     * Reads and clears the flag, so only the first show after a background trip gets the long
     * delay.
     */
    private static boolean takeRetryPending() {
        if (!retryPending) {
            return false;
        }
        retryPending = false;
        return true;
    }

    /**
     * Each retry moves the attempt counter up by one before the clipboard is read again.
     */
    private void retryReadClipboard(Activity activity, DialogCallback callback, boolean foreground, int attempt) {
        readClipboardAndCheck(activity, callback, foreground, attempt + 1);
    }

    // 1、先读取剪切板，若剪切板有数据再检查是否弹框
    private void readClipboardAndCheck(Activity activity, DialogCallback callback, boolean foreground, int retryCount) {
        // The activity may have finished during the 200–800 ms delay or a 500 ms retry wait.
        if (activity.isFinishing()) {
            reportResult(callback, MainDialogShowCode.NO_SHOW);
            return;
        }
        // Returns null when the clipboard holds nothing that parses as an invite, which starts the
        // retry path below.
        ActivityInviteClipboardData data = InviteClipboardParser.readInviteFromClipboard(activity);
        if (data == null) {
            // Attempts 0, 1 and 2 each schedule another read 500 ms later. A miss on attempt 3
            // fails the check (3 < 3 is false), so there are four reads in all before NO_SHOW is
            // reported.
            if (retryCount < 3 && activity.getWindow() != null) {
                View decor = activity.getWindow().getDecorView();
                if (decor != null) {
                    LogUtils2.debug(TAG, "clipboard parse miss, retry " + (retryCount + 1) + "/3");
                    decor.postDelayed(
                            () -> retryReadClipboard(activity, callback, foreground, retryCount),
                            500L
                    );
                    return;
                }
            }
            LogUtils2.debug(TAG, "clipboard parse miss, delegate referral recall");
            reportResult(callback, MainDialogShowCode.NO_SHOW);
            return;
        }

        // Fingerprints are recorded when an invite is consumed or confirmed, and cleared in
        // onStop. The same clipboard can therefore pop up again after a background round trip, but
        // not twice in one session. CONSUMED here stops the referral recall fallback.
        if (SessionKeyStore.isShown(data.getFingerprint())) {
            LogUtils2.debug(TAG, "clipboard fingerprint dismissed in-session, skip");
            reportResult(callback, MainDialogShowCode.CONSUMED);
            return;
        }
        LogUtils2.debug(TAG, "clipboard invite code=" + data.getInviteCodeId());

        // 2、根据邀请码查询活动详细，并根据详细结果判断是否弹窗，如果弹框则进行下一步操作，如果不弹窗，则清空剪切板里的活动邀请的数据
        checkActivityInviteBind(activity, callback, data);
    }

    /**
     * 剪切板解析成功后，请求接口查询邀请详情以决定是否弹窗。
     */
    private void checkActivityInviteBind(Activity activity, DialogCallback callback, @NonNull ActivityInviteClipboardData data) {
        LogUtils2.debug("ShowActivityInviteBindTask", "request checkActivityInviteBind, code=" + data.getInviteCodeId());
        // Both callback branches check isFinishing first and otherwise move the work onto the UI
        // thread with runOnUiThread before touching the clipboard or dialogs.
        InviteActivityRepository.requestInviteDetails(data.getInviteCodeId(),
                new BaseCallBack<UserInviteActivityDetailsResp>() {
            @Override
            public void onFailed(int code, String errorMsg) {
                LogUtils2.debug("ShowActivityInviteBindTask", "checkActivityInviteBind fail: " + code + " " + errorMsg);
                // A finishing activity reports NO_SHOW and leaves the clipboard untouched.
                if (activity.isFinishing()) {
                    notifyResult(callback, MainDialogShowCode.NO_SHOW);
                } else {
                    activity.runOnUiThread(() -> {
                        // For a guest the failed request keeps the clipboard, so the invite can be
                        // matched again after login.
                        if (!LoginManager.getInstance().isLoggedIn()) {
                            LogUtils2.debug("ShowActivityInviteBindTask", "check fail while guest, keep clipboard for retry");
                            notifyResult(callback, MainDialogShowCode.NO_SHOW);
                            return;
                        }
                        // For a logged-in user the failed invite is consumed, so the same
                        // clipboard does not trigger the request again this session.
                        consumeClipboardInvite(activity, data);
                        notifyResult(callback, MainDialogShowCode.CONSUMED);
                    });
                }
            }

            @Override
            public void onSuccess3(UserInviteActivityDetailsResp userInviteActivityDetailsResp) {
                // Same finishing check as onFailed, made before hopping to the UI thread.
                if (activity.isFinishing()) {
                    notifyResult(callback, MainDialogShowCode.NO_SHOW);
                } else {
                    activity.runOnUiThread(()
                            -> dispatchResult(activity, callback, data, userInviteActivityDetailsResp));
                }
            }

            private void dispatchResult(Activity activity, DialogCallback callback, ActivityInviteClipboardData data, UserInviteActivityDetailsResp userInviteActivityDetailsResp) {
                handleBindResult(activity, callback, data, userInviteActivityDetailsResp);
            }
        });
    }

    // 2、处理接口返回结果，决定弹窗内容和后续流程
    private void handleBindResult(Activity activity,
                                  DialogCallback callback,
                                  @NonNull ActivityInviteClipboardData data,
                                  @Nullable UserInviteActivityDetailsResp details) {
        // Checked again because runOnUiThread may run this after the activity has started
        // finishing.
        if (activity.isFinishing()) {
            reportResult(callback, MainDialogShowCode.NO_SHOW);
            return;
        }

        // Decides both whether shouldShowPopup accepts the details and what the popup's confirm
        // button does.
        boolean loggedIn = LoginManager.getInstance().isLoggedIn();

        // 接口结果需要弹窗时，带上活动页地址与弹窗内容展示弹窗
        if (InviteDetailsHelper.shouldShowPopup(details, loggedIn)) {
            String targetUrl = InviteDetailsHelper.getPopupActivityPage(details);
            // For example, a guest with an empty page address still gets the popup with targetUrl
            // "", while a logged-in user gets no popup and the invite is consumed.
            if (TextUtils.isEmpty(targetUrl)) {
                // 游客无活动跳转地址时不清剪切板，登录后可再匹配邀请
                LogUtils2.debug(TAG, "activityPage empty, loggedIn=" + loggedIn);
                if (!loggedIn) {
                    targetUrl = "";
                } else {
                    consumeClipboardInvite(activity, data);
                    reportResult(callback, MainDialogShowCode.CONSUMED);
                    return;
                }
            }

            UserInviteActivityDetailsResp.PopupContributeDTO popupContribute =
                    InviteDetailsHelper.getPopupContribute(details);
            // The copy with target URL and popup content is what the popup and its confirm path
            // use, including the bind call for logged-in users.
            ActivityInviteClipboardData popupData = data.withTargetUrl(targetUrl)
                    .withPopupContribute(popupContribute);
            showPopupDialog(activity, callback, popupData, loggedIn);
            return;
        }

        // 检查canBind字段，如果false,则不弹框，但是需要清掉剪切板，避免反复触发
        if (!InviteDetailsHelper.isBindable(details)) {
            // The reason text from the details is shown to the user by showBindOutcome together
            // with the resolved target URL.
            String message = InviteDetailsHelper.getReason(details);
            String targetUrl = InviteDetailsHelper.resolveTargetUrl(details, data);

            LogUtils2.debug(TAG, "canBind=false, loggedIn=" + loggedIn + " reason=" + message + " targetUrl=" + targetUrl);
            ActivityInviteBindHelper.showBindOutcome(activity, data.getFingerprint(), targetUrl, message);

            // The invite is consumed after the outcome is shown, so an unbindable invite does not
            // trigger again from the same clipboard.
            consumeClipboardInvite(activity, data);
            reportResult(callback, MainDialogShowCode.CONSUMED);
            return;
        }

        // Bindable but no popup needed: the invite is consumed silently and reported as CONSUMED.
        LogUtils2.debug(TAG, "canBind=true but no popup, skip");
        consumeClipboardInvite(activity, data);
        reportResult(callback, MainDialogShowCode.CONSUMED);
    }

    // 3、根据弹窗逻辑展示对应的内容或跳转，同时处理用户的关闭操作（如果关闭弹窗则清空剪切板）
    private void showPopupDialog(Activity activity,
                                 DialogCallback callback,
                                 @NonNull ActivityInviteClipboardData data,
                                 boolean loggedIn) {
        UserInviteActivityDetailsResp.PopupContributeDTO popupContribute = data.getPopupContribute();
        // Without popup content there is nothing to show, so the invite is consumed rather than
        // left on the clipboard.
        if (popupContribute == null) {
            consumeClipboardInvite(activity, data);
            reportResult(callback, MainDialogShowCode.CONSUMED);
            return;
        }

        // Shared by confirm, cancel and the dismiss listener, so the invite is handled by exactly
        // one of them however the dialog closes.
        AtomicBoolean handled = new AtomicBoolean(false);
        Dialog dialog = DialogHelper.showInviteBindDialog(
                activity,
                loggedIn,
                data.getInviteCodeId(),
                popupContribute,
                new com.prinorex.fansjcc.callback.DialogCallback() {
                    @Override
                    public void onConfirm(Dialog dialog1) {
                        // The dialog is dismissed before the handled check, so a second tap still
                        // closes it without handling the invite twice.
                        dialog1.dismiss();
                        if (!handled.compareAndSet(false, true)) return;

                        // 无论是否登录，确认后都需要马上清空剪切板，避免重复触发
                        ClipboardUtils.clearClipboard(activity);
                        // 并按指纹记录本会话已展示，防止回到前台时重复弹出
                        SessionKeyStore.addShown(data.getFingerprint());

                        // A logged-in user binds at once and the helper state is reset. A guest's
                        // invite is stored as pending and the login screen opens; the helper is
                        // not reset on that path, so the pending invite survives the login.
                        if (loggedIn) {
                            InviteClipboardHelper.reset();
                            ActivityInviteBindHelper.bindInvite(activity, data, null);
                        } else {
                            InviteClipboardHelper.setPendingInvite(data);
                            Navigator.openLogin(activity);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog1) {
                        dialog1.dismiss();
                        if (!handled.compareAndSet(false, true)) return;

                        // Cancel counts as a user close: the clipboard is cleared and the
                        // fingerprint recorded.
                        dismissInvite(activity, data);
                    }
                }
        );

        LogUtils2.debug(TAG, "show dialog, loggedIn=" + loggedIn + " code=" + data.getInviteCodeId());
        // SHOW keeps inProgress held; the DISMISS reported by the dismiss listener releases it.
        reportResult(callback, MainDialogShowCode.SHOW);
        // The listener is attached after SHOW is reported, so the callback sees SHOW before
        // DISMISS.
        dialog.setOnDismissListener(di -> onPopupDismissed(handled, activity, data, callback, di));
        // A popup that goes with its destroyed activity reports no DISMISS, so the guard is released here.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    // Released only if the popup is still showing when the activity is destroyed;
                    // a popup already closed has reported DISMISS.
                    if (dialog.isShowing()) inProgress.set(false);
                }
            });
        }
    }

    /**
     * 弹窗关闭时若尚未处理，则按用户关闭处理并清空剪切板；随后回调 DISMISS。
     */
    private static void onPopupDismissed(AtomicBoolean handled,
                                         Activity activity,
                                         ActivityInviteClipboardData data,
                                         DialogCallback callback,
                                         DialogInterface dialog) {
        // Covers closes that do not come from either button: such a close is treated like cancel
        // and the invite is consumed.
        if (handled.compareAndSet(false, true)) {
            dismissInvite(activity, data);
        }
        // DISMISS is reported on every close, including after confirm or cancel has already
        // handled the invite.
        reportResult(callback, MainDialogShowCode.DISMISS);
    }

    /**
     * 用户主动关闭弹窗：消费当前邀请并清空剪切板。
     */
    private static void dismissInvite(Activity activity, ActivityInviteClipboardData data) {
        // Dismissing consumes the invite exactly as a consumed check result does; only the log
        // line differs.
        consumeClipboardInvite(activity, data);
        LogUtils2.debug(TAG, "user closed, clipboard cleared");
    }

    /**
     * 邀请消费完成：清空剪切板并记录会话指纹，避免重复弹窗。
     */
    private static void consumeClipboardInvite(Activity activity, @NonNull ActivityInviteClipboardData data) {
        // The clipboard is cleared, the fingerprint is recorded for this session, and the helper's
        // pending invite is reset, in that order.
        ClipboardUtils.clearClipboard(activity);
        SessionKeyStore.addShown(data.getFingerprint());
        InviteClipboardHelper.reset();
        LogUtils2.debug(TAG, "activity invite clipboard consumed");
    }

    private static void reportResult(@Nullable DialogCallback callback, MainDialogShowCode showCode) {
        // A null callback just drops the result code.
        if (callback != null) callback.onResult(showCode);
    }

    private static void notifyResult(DialogCallback callback, MainDialogShowCode showCode) {
        // Passes straight through to reportResult, so a null callback is ignored here too.
        reportResult(callback, showCode);
    }
}
