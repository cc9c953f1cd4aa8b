/*
 * Intercepts share links that carry an activity invite code, asks the server for the invite's
 * details, and then sends the user to login, to binding, or to the activity H5 page.
 * handleInviteShareLink parses the link and starts the request. The reply is moved to the main
 * thread, and proceedAfterCheck waits for a live activity before onCheckDone builds the invite
 * data and routeAfterLoginCheck picks the path. Every stage compares its request id with the
 * shared requestCounter, so a newer link silently ends older flows. resumeAfterLogin and
 * resumeCheckDone finish a stored invite after login.
 */
package com.prinorex.fansjcc.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.activity.SplashActivity;
import com.prinorex.fansjcc.activity.bindphone.BindPhoneActivity;
import com.prinorex.fansjcc.activity.h5shop.AppLinkTransitActivity;
import com.prinorex.fansjcc.activity.login.LoginActivity;
import com.prinorex.fansjcc.api.InviteActivityRepository;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.ActivityInviteClipboardData;
import com.prinorex.fansjcc.data.response.UserInviteActivityDetailsResp;
import com.prinorex.fansjcc.image.InviteDetailsHelper;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.session.InviteClipboardHelper;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.ShareUrlUtils;
import com.prinorex.fansjcc.toast.LogUtils2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityInviteShareLinkHandler {

    private static final String TAG = "ActivityInviteShareLink";

    /**
     * Holds the id of the latest flow. Each accepted link increments it, and every callback and
     * retry step stops when its captured id no longer equals the current value, so only the most
     * recent link can route the user. It is separate from the counter in the referral recall
     * handler.
     */
    public static final AtomicInteger requestCounter = new AtomicInteger(0);
    /**
     * Bound to the main looper, so posted and delayed work, such as replies and host-activity
     * retries, runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Entry and transit activities (link transit, splash, login, phone binding).
     * firstValidActivity ranks them below any other live activity when it picks where to route.
     */
    public static final Set<Class<?>> hostActivityClasses = new HashSet<>(Arrays.asList(
            AppLinkTransitActivity.class,
            SplashActivity.class,
            LoginActivity.class,
            BindPhoneActivity.class
    ));

    /**
     * Tells the caller either to keep opening the link itself (NOT_APPLICABLE) or to leave it to
     * this handler, which later either routes the user or calls the callback (WAITING_CONFIG).
     */
    public enum HandleResult {
        NOT_APPLICABLE,
        WAITING_CONFIG
    }

    /**
     * Invoked only on fallback paths, as the signal for the caller to open the link in its usual
     * way. It is not called when the handler itself routes to login, binding or the H5 page.
     */
    public interface ActivityInviteCallback {
        void onComplete();
    }

    /**
     * Parsed link: the page the link points to, which may be an empty string, and the invite code,
     * which parseInviteTarget only returns when it is non-empty.
     */
    public static final class ActivityInviteTarget {
        @NonNull public final String targetUrl;
        @NonNull public final String activityInviteCode;

        public ActivityInviteTarget(@NonNull String targetUrl, @NonNull String activityInviteCode) {
            this.targetUrl = targetUrl;
            this.activityInviteCode = activityInviteCode;
        }
    }

    /**
     * On the main looper the runnable runs inline and synchronously. From any other thread it is
     * queued on mainHandler and runs later.
     */
    public static void runOnMainThread(@NonNull Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Returns NOT_APPLICABLE for links carrying bindToastType or lacking an invite code. Otherwise
     * it claims a new request id, which makes any running flow stale, starts the details request,
     * and returns WAITING_CONFIG at once, before any reply arrives. A link with a code but no
     * target URL is still accepted, because the response may supply the page.
     */
    @NonNull
    public static HandleResult handleInviteShareLink(@NonNull Context context,
                                                     @Nullable String linkUrl,
                                                     @NonNull ActivityInviteCallback callback) {
        if (isBindToastUrl(linkUrl)) {
            return HandleResult.NOT_APPLICABLE;
        }
        ActivityInviteTarget target = parseInviteTarget(linkUrl);
        if (target == null || TextUtils.isEmpty(target.activityInviteCode)) {
            return HandleResult.NOT_APPLICABLE;
        }
        int requestId = requestCounter.incrementAndGet();
        LogUtils2.debug(TAG, "defer H5 until bind/check api returns, requestId="
                + requestId + " targetUrl=" + target.targetUrl
                + " activityInviteCode=" + target.activityInviteCode);
        requestInviteBind(context, target, callback, 0, requestId);
        return HandleResult.WAITING_CONFIG;
    }

    /** 登录后重新查询邀请活动详情：可绑定则绑定并打开 H5，否则直接打开 H5 */
    public static void resumeAfterLogin(@NonNull Activity activity,
                                        @NonNull ActivityInviteClipboardData data) {
        // The activity is checked here and again inside each callback, since it may finish while
        // the request is in flight. Nothing is opened on a finishing activity.
        if (activity.isFinishing()) {
            return;
        }
        LogUtils2.debug(TAG, "resumeAfterLogin, re-check inviteCode="
                + data.getInviteCodeId());
        InviteActivityRepository.requestInviteDetails(data.getInviteCodeId(),
                new BaseCallBack<UserInviteActivityDetailsResp>() {
                    @Override
                    public void onSuccess3(UserInviteActivityDetailsResp resp) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        // The reply is handed to resumeCheckDone on the UI thread, where pages are
                        // opened and binding starts.
                        activity.runOnUiThread(() -> resumeCheckDone(activity, data, resp));
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        LogUtils2.debug(TAG, "resume check fail: " + code + " " + message);
                        if (activity.isFinishing()) {
                            return;
                        }
                        activity.runOnUiThread(() -> {
                            // When the re-check fails, the stored page opens without binding and
                            // with no reason. The pending invite is then cleared so it is not
                            // resumed again.
                            ActivityInviteBindHelper.openHybridResult(activity, data.getTargetUrl(),
                                    false, null);
                            InviteClipboardHelper.reset();
                        });
                    }
                });
    }

    /**
     * Takes the page from the fresh response first and the stored one second; with neither, the
     * pending invite is cleared and nothing opens. A bindable invite is bound using a copy of the
     * data that carries the resolved page, and the pending invite is cleared only in the bind's
     * completion callback. Otherwise the page opens with the server's reason and the pending
     * invite is cleared at once.
     */
    public static void resumeCheckDone(@NonNull Activity activity,
                                       @NonNull ActivityInviteClipboardData pending,
                                       @Nullable UserInviteActivityDetailsResp resp) {
        String activityPage = resolveTargetUrl(pending, resp);
        if (TextUtils.isEmpty(activityPage)) {
            InviteClipboardHelper.reset();
            return;
        }
        boolean canBind = InviteDetailsHelper.isBindable(resp);
        String reason = resp != null ? resp.getReason() : null;
        ActivityInviteClipboardData data = pending.withTargetUrl(activityPage);
        LogUtils2.debug(TAG, "resume check done, canBind=" + canBind + " targetUrl=" + activityPage);
        if (canBind) {
            ActivityInviteBindHelper.bindInvite(activity, data, ignored -> InviteClipboardHelper.reset());
        } else {
            ActivityInviteBindHelper.openHybridResult(activity, activityPage, false, reason);
            InviteClipboardHelper.reset();
        }
    }

    /**
     * Rejects text starting with a brace. The code comes first from the link's own
     * activityInviteCode query parameter, then from the same parameter on the extracted target
     * URL. A bare http or https link with no embedded target is its own target. Returns null when
     * no code is found, and turns a missing target into an empty string rather than null.
     */
    @Nullable
    public static ActivityInviteTarget parseInviteTarget(@Nullable String linkUrl) {
        if (TextUtils.isEmpty(linkUrl)) {
            return null;
        }
        String trimmed = linkUrl.trim();
        if (trimmed.startsWith("{")) {
            return null;
        }
        Map<String, String> query = ShareUrlUtils.parseQuery(trimmed);
        String targetUrl = ShareUrlUtils.extractTargetUrl(trimmed);
        String activityInviteCode = query.get("activityInviteCode");
        if (TextUtils.isEmpty(targetUrl)
                && (trimmed.startsWith("http://") || trimmed.startsWith("https://"))) {
            targetUrl = trimmed;
        }
        if (!TextUtils.isEmpty(targetUrl)) {
            activityInviteCode = firstNonEmpty(activityInviteCode,
                    extractInviteCode(targetUrl));
        }
        if (TextUtils.isEmpty(activityInviteCode)) {
            return null;
        }
        if (TextUtils.isEmpty(targetUrl)) {
            targetUrl = "";
        }
        return new ActivityInviteTarget(targetUrl, activityInviteCode);
    }

    /**
     * Stops before any network call if a newer link has taken over. Each callback checks the id
     * again and then claims the shared done flag, so at most one reply continues, and that one
     * moves to the main thread.
     */
    public static void requestInviteBind(@NonNull Context context,
                                         @NonNull ActivityInviteTarget target,
                                         @NonNull ActivityInviteCallback callback,
                                         int attempt,
                                         int requestId) {
        if (requestId != requestCounter.get()) {
            LogUtils2.debug(TAG, "stale request cancelled, requestId=" + requestId);
            return;
        }
        // Shared by both callbacks of this single request. compareAndSet lets only the first reply
        // through, even if both fire or one fires twice.
        AtomicBoolean done = new AtomicBoolean(false);
        LogUtils2.debug(TAG, "request checkActivityInviteBind requestId=" + requestId);
        InviteActivityRepository.requestInviteDetails(target.activityInviteCode,
                new BaseCallBack<UserInviteActivityDetailsResp>() {
                    @Override
                    public void onSuccess3(UserInviteActivityDetailsResp resp) {
                        if (requestId != requestCounter.get()) {
                            return;
                        }
                        if (!done.compareAndSet(false, true)) {
                            return;
                        }
                        // A success goes on to the host-activity wait with attempt 0, by way of
                        // checkOnSuccess and dispatchCheck.
                        postOnMain(() -> checkOnSuccess(context, target, callback, resp, requestId));
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (requestId != requestCounter.get()) {
                            return;
                        }
                        if (!done.compareAndSet(false, true)) {
                            return;
                        }
                        LogUtils2.debug(TAG, "check fail: " + code + " " + message);
                        // A failure skips the host-activity wait and goes straight to the fallback
                        // with no response, so only the link's own target can supply the page.
                        postOnMain(() -> fallbackOnFailure(context, target, callback));
                    }
                });
    }

    /**
     * Delegates to runOnMainThread, so a reply that is already on the main thread is handled
     * inline.
     */
    public static void postOnMain(@NonNull Runnable runnable) {
        runOnMainThread(runnable);
    }

    private static void checkOnSuccess(@NonNull Context context,
                                       @NonNull ActivityInviteTarget target,
                                       @NonNull ActivityInviteCallback callback,
                                       @Nullable UserInviteActivityDetailsResp resp,
                                       int requestId) {
        dispatchCheck(context, target, callback, resp, requestId, 0);
    }

    /**
     * Passes a null response, so resolveActivityPage can only use the link's target.
     */
    private static void fallbackOnFailure(@NonNull Context context,
                                          @NonNull ActivityInviteTarget target,
                                          @NonNull ActivityInviteCallback callback) {
        invokeFallback(context, target, null, callback);
    }

    /**
     * Needs a live activity before routing. While none is found and attempt is below 15, it
     * retries every 200 ms; starting from 0 that is at most 15 retries, about 3 seconds. After
     * that the fallback runs with whatever response was received. A newer link ends the loop at
     * its next step.
     */
    public static void proceedAfterCheck(@NonNull Context context,
                                         @NonNull ActivityInviteTarget target,
                                         @NonNull ActivityInviteCallback callback,
                                         @Nullable UserInviteActivityDetailsResp resp,
                                         int requestId,
                                         int attempt) {
        if (requestId != requestCounter.get()) {
            return;
        }
        Activity activity = findHostActivity(context);
        if (activity == null) {
            if (attempt < 15) {
                LogUtils2.debug(TAG, "host not ready after check, retry " + (attempt + 1));
                mainHandler.postDelayed(() -> retryCheck(context, target, callback, resp,
                        requestId, attempt), 200);
                return;
            }
            LogUtils2.debug(TAG, "host unavailable after check, defer to invite fallback");
            fallbackToInvite(context, target, resp, callback);
            return;
        }
        onCheckDone(activity, target, callback, resp, requestId);
    }

    /**
     * Adds one to attempt before re-entering proceedAfterCheck, so the counter only grows and the
     * wait stays bounded.
     */
    public static void retryCheck(@NonNull Context context,
                                  @NonNull ActivityInviteTarget target,
                                  @NonNull ActivityInviteCallback callback,
                                  @Nullable UserInviteActivityDetailsResp resp,
                                  int requestId,
                                  int attempt) {
        proceedAfterCheck(context, target, callback, resp, requestId, attempt + 1);
    }

    /**
     * With no page from either the response or the link, the flow falls back. Otherwise the invite
     * data is built from the resolved page, a share key derived from code and page, and the
     * response's popup contribution. Routing then chooses between login, bind, and plain open.
     */
    public static void onCheckDone(@NonNull Activity activity,
                                   @NonNull ActivityInviteTarget target,
                                   @NonNull ActivityInviteCallback callback,
                                   @Nullable UserInviteActivityDetailsResp resp,
                                   int requestId) {
        if (requestId != requestCounter.get()) {
            return;
        }
        String activityPage = resolveActivityPage(target, resp);
        if (TextUtils.isEmpty(activityPage)) {
            fallbackToInvite(activity, target, resp, callback);
            return;
        }

        boolean canBind = InviteDetailsHelper.isBindable(resp);
        String reason = resp != null ? resp.getReason() : null;
        LogUtils2.debug(TAG, "check done, canBind=" + canBind + " activityPage="
                + activityPage + " reason=" + reason);

        ActivityInviteClipboardData data = new ActivityInviteClipboardData(
                target.activityInviteCode,
                activityPage,
                buildShareKey(target.activityInviteCode, activityPage),
                2,
                InviteDetailsHelper.getPopupContribute(resp)
        );
        routeAfterLoginCheck(activity, data, canBind, reason);
    }

    /**
     * If the given activity is finishing, another live one is looked up, and the flow ends quietly
     * when none exists. A guest gets the data stored as the pending invite and is sent to login.
     * For a logged-in user, the invite is bound and the page opened, or the page is opened with
     * the server's reason.
     */
    public static void routeAfterLoginCheck(@NonNull Activity activity,
                                            @NonNull ActivityInviteClipboardData data,
                                            boolean canBind,
                                            @Nullable String reason) {
        if (activity.isFinishing()) {
            Activity resolved = findHostActivity(activity);
            if (resolved == null) {
                return;
            }
            activity = resolved;
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            LogUtils2.debug(TAG, "not logged in, pending share invite after login, canBind="
                    + canBind);
            InviteClipboardHelper.setPendingInvite(data);
            Navigator.openLogin(activity);
            return;
        }

        // Cleared before acting, since this invite is being handled directly and nothing is left
        // waiting for login.
        InviteClipboardHelper.reset();
        if (canBind) {
            LogUtils2.debug(TAG, "logged in, bind then open activity H5");
            ActivityInviteBindHelper.bindInvite(activity, data, null);
        } else {
            LogUtils2.debug(TAG, "logged in, canBind=false, open activity H5 with toast");
            ActivityInviteBindHelper.openHybridResult(activity, data.getTargetUrl(), false, reason);
        }
    }

    public static void dispatchCheck(@NonNull Context context,
                                     @NonNull ActivityInviteTarget target,
                                     @NonNull ActivityInviteCallback callback,
                                     @Nullable UserInviteActivityDetailsResp resp,
                                     int requestId,
                                     int attempt) {
        ActivityInviteShareLinkHandler.proceedAfterCheck(context, target, callback, resp, requestId, attempt);
    }

    /**
     * Runs when the request failed, no live activity appeared, or no page was found. A guest with
     * a known page is still captured: the invite is stored as pending, and login opens on a live
     * activity if there is one, else on the given context. In every other case, including any
     * logged-in user, the callback runs so the caller opens the link normally.
     */
    public static void fallbackToInvite(@NonNull Context context,
                                        @NonNull ActivityInviteTarget target,
                                        @Nullable UserInviteActivityDetailsResp resp,
                                        @NonNull ActivityInviteCallback callback) {
        String activityPage = resolveActivityPage(target, resp);
        if (!LoginManager.getInstance().isLoggedIn() && !TextUtils.isEmpty(activityPage)) {
            LogUtils2.debug(TAG, "invite fallback while guest, pending login instead of H5");
            ActivityInviteClipboardData data = new ActivityInviteClipboardData(
                    target.activityInviteCode,
                    activityPage,
                    buildShareKey(target.activityInviteCode, activityPage),
                    2,
                    InviteDetailsHelper.getPopupContribute(resp)
            );
            InviteClipboardHelper.setPendingInvite(data);
            Activity resolved = findHostActivity(context);
            if (resolved != null) {
                Navigator.openLogin(resolved);
            } else {
                Navigator.openLogin(context);
            }
            return;
        }
        LogUtils2.debug(TAG, "invite fallback, open normal H5");
        callback.onComplete();
    }

    /**
     * Forwards unchanged to fallbackToInvite.
     */
    public static void invokeFallback(@NonNull Context context,
                                      @NonNull ActivityInviteTarget target,
                                      @Nullable UserInviteActivityDetailsResp resp,
                                      @NonNull ActivityInviteCallback callback) {
        fallbackToInvite(context, target, resp, callback);
    }

    /**
     * The response's popup page takes priority over the link's target. The result is never null
     * but is empty when neither exists.
     */
    @NonNull
    public static String resolveActivityPage(@NonNull ActivityInviteTarget target,
                                             @Nullable UserInviteActivityDetailsResp resp) {
        String popupPage = InviteDetailsHelper.getPopupActivityPage(resp);
        if (!TextUtils.isEmpty(popupPage)) {
            return popupPage;
        }
        return target.targetUrl != null ? target.targetUrl : "";
    }

    @NonNull
    public static String resolveTargetUrl(@NonNull ActivityInviteClipboardData pending,
                                          @Nullable UserInviteActivityDetailsResp resp) {
        String targetUrl = InviteDetailsHelper.getPopupActivityPage(resp);
        if (TextUtils.isEmpty(targetUrl)) {
            targetUrl = pending.getTargetUrl();
        }
        return targetUrl != null ? targetUrl : "";
    }

    /**
     * Joins share_, the code, an underscore, and the page's hashCode in hex. For code A1 and a
     * page whose hashCode is 255 this gives share_A1_ff. A negative hash such as -1 becomes
     * ffffffff, because toHexString treats it as unsigned.
     */
    @NonNull
    public static String buildShareKey(@NonNull String activityInviteCode,
                                       @NonNull String activityPage) {
        return "share_" + activityInviteCode + "_" + Integer.toHexString(activityPage.hashCode());
    }

    /**
     * Reads activityInviteCode from the target URL's query. An empty value or any parsing
     * exception yields null.
     */
    @Nullable
    public static String extractInviteCode(@NonNull String targetUrl) {
        try {
            Uri uri = Uri.parse(targetUrl);
            String code = uri.getQueryParameter("activityInviteCode");
            if (!TextUtils.isEmpty(code)) {
                return code;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Returns the first argument that is neither null nor empty, or null when none is. Used so
     * that the link's own parameter wins over the target URL's.
     */
    @Nullable
    public static String firstNonEmpty(String... values) {
        if (values == null) {
            return null;
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Skips null and finishing activities. Returns the first one that is not a host activity, and
     * otherwise the last live host activity seen. For example, with a live SplashActivity as
     * current and another live activity as the context, the context wins; if both are host
     * activities, the context is returned.
     */
    @Nullable
    public static Activity firstValidActivity(@Nullable Activity... activities) {
        Activity fallback = null;
        if (activities == null) {
            return null;
        }
        for (Activity activity : activities) {
            if (activity == null || activity.isFinishing()) {
                continue;
            }
            if (!isHostActivity(activity)) {
                return activity;
            }
            fallback = activity;
        }
        return fallback;
    }

    /**
     * Tries the tracked current activity and the context itself through firstValidActivity, then
     * unwraps one ContextWrapper layer to its base context. Null means no live activity was found.
     */
    @Nullable
    public static Activity findHostActivity(@NonNull Context context) {
        Activity current = AppLifecycleCallbacks.currentActivity;
        Activity activity = firstValidActivity(current,
                context instanceof Activity ? (Activity) context : null);
        if (activity != null) {
            return activity;
        }

        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            return (Activity) context;
        }

        if (context instanceof ContextWrapper) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base instanceof Activity && !((Activity) base).isFinishing()) {
                return (Activity) base;
            }
        }
        return null;
    }

    /**
     * True when the activity is an instance of any listed class, so subclasses also count as host
     * activities.
     */
    public static boolean isHostActivity(@NonNull Activity activity) {
        for (Class<?> cls : hostActivityClasses) {
            if (cls.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Links carrying bindToastType are left to the caller. Text starting with a brace is not
     * treated as a URL, and parseQuery receives null instead.
     */
    public static boolean isBindToastUrl(@Nullable String linkUrl) {
        if (TextUtils.isEmpty(linkUrl)) {
            return false;
        }
        String trimmed = linkUrl.trim();
        if (trimmed.startsWith("{")) {
            trimmed = null;
        }
        Map<String, String> params = ShareUrlUtils.parseQuery(trimmed);
        return params.containsKey("bindToastType");
    }

    public static AtomicInteger getRequestCounter() {
        return requestCounter;
    }
}
