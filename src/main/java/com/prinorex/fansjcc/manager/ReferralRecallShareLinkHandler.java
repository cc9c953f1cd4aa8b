/*
 * Intercepts share links whose target page comes with a recall key, fetches the app's referral
 * recall configuration, and routes the user only when the configured activity page matches the
 * link's target. handleReferralLink parses the link and claims a new id from requestCounter.
 * requestReferralConfig first waits for a live activity, then sends the request, and the reply
 * reaches onConfigReturned on the main thread through dispatchConfigCheck. A match becomes recall
 * data that routeAfterLoginCheck either stores for after login or binds at once; on any other
 * outcome the caller is told to open the link normally.
 */
package com.prinorex.fansjcc.manager;

import android.app.Activity;
import android.content.Context;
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
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.ReferralRecallClipboardData;
import com.prinorex.fansjcc.data.response.AppReferralRecallResp;
import com.prinorex.fansjcc.image.ReferralActivityUtils;
import com.prinorex.fansjcc.image.UrlUtils2;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.pagedata.ApiResult;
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

/**
 * 分享链接带 {@code key} 时，先请求召回活动配置，活动页匹配后再 bind 并打开活动 H5。
 */
public final class ReferralRecallShareLinkHandler {

    private static final String TAG = "ReferralRecallShareLink";

    /**
     * Latest flow id. Each handled link increments it, and any retry or reply carrying an older id
     * stops, so only the newest link can route.
     */
    public static final AtomicInteger requestCounter = new AtomicInteger(0);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Entry and transit activities. They are chosen only as a last resort when picking the
     * activity to route from.
     */
    public static final Set<Class<?>> hostActivityClasses = new HashSet<>(Arrays.asList(
            AppLinkTransitActivity.class,
            SplashActivity.class,
            LoginActivity.class,
            BindPhoneActivity.class
    ));

    public enum HandleResult {
        /** 不处理，走原有流程 */
        NOT_APPLICABLE,
        /** 已拦截，等待配置接口返回后再路由 */
        WAITING_CONFIG
    }

    /**
     * Called on every failed or non-matching path so the caller opens the link itself. It is not
     * called once the flow routes to login or binding.
     */
    public interface ReferralRecallCallback {
        void onComplete();
    }

    /**
     * parseRecallTarget only builds this with a non-empty targetUrl, while key may be null.
     */
    public static final class ReferralRecallTarget {
        @NonNull public final String targetUrl;
        @Nullable public final String key;

        public ReferralRecallTarget(@NonNull String targetUrl, @Nullable String key) {
            this.targetUrl = targetUrl;
            this.key = key;
        }
    }

    public static void runOnMainThread(@NonNull Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * 若 linkUrl 含 key，将拦截后续打开，待配置返回后再处理。
     */
    @NonNull
    public static HandleResult handleReferralLink(@NonNull Context context,
                                                  @Nullable String linkUrl,
                                                  @NonNull ReferralRecallCallback callback) {
        if (isBindToastUrl(linkUrl)) {
            return HandleResult.NOT_APPLICABLE;
        }
        // A target page and a key are both required; if either is missing, the link is left to the
        // caller.
        ReferralRecallTarget target = parseRecallTarget(linkUrl);
        if (target == null || TextUtils.isEmpty(target.targetUrl)) {
            return HandleResult.NOT_APPLICABLE;
        }
        if (TextUtils.isEmpty(target.key)) {
            return HandleResult.NOT_APPLICABLE;
        }
        // Claiming the id here makes any earlier flow stale, even while its request is still in
        // flight.
        int requestId = requestCounter.incrementAndGet();
        LogUtils2.debug(TAG, "defer H5 until config api returns, requestId="
                + requestId + " targetUrl=" + target.targetUrl + " key=" + target.key);
        requestReferralConfig(context, target, callback, 0, requestId);
        return HandleResult.WAITING_CONFIG;
    }

    /**
     * The key comes from the link's key query parameter, then the target URL's key, then its
     * inviteCodeId. A bare http or https link with no embedded target serves as its own target.
     * Returns null when there is no target, even if a key was found.
     */
    @Nullable
    public static ReferralRecallTarget parseRecallTarget(@Nullable String linkUrl) {
        if (TextUtils.isEmpty(linkUrl)) {
            return null;
        }
        String trimmed = linkUrl.trim();
        if (trimmed.startsWith("{")) {
            return null;
        }
        Map<String, String> query = ShareUrlUtils.parseQuery(trimmed);
        String targetUrl = ShareUrlUtils.extractTargetUrl(trimmed);
        String key = query.get("key");
        if (TextUtils.isEmpty(targetUrl)
                && (trimmed.startsWith("http://") || trimmed.startsWith("https://"))) {
            targetUrl = trimmed;
        }
        if (!TextUtils.isEmpty(targetUrl)) {
            key = firstNonEmpty(key, extractRecallKey(targetUrl));
        }
        if (TextUtils.isEmpty(targetUrl)) {
            return null;
        }
        return new ReferralRecallTarget(targetUrl, key);
    }

    /**
     * Unlike the invite flow, the wait for a live activity comes before the request. While attempt
     * is below 5 it retries every 200 ms, so starting from 0 there are at most 5 retries, about
     * one second, before the callback runs. The single onResult callback covers success and
     * failure alike, and the done flag lets only its first call through.
     */
    public static void requestReferralConfig(@NonNull Context context,
                                             @NonNull ReferralRecallTarget target,
                                             @NonNull ReferralRecallCallback callback,
                                             int attempt,
                                             int requestId) {
        if (requestId != requestCounter.get()) {
            LogUtils2.debug(TAG, "stale request cancelled, requestId=" + requestId);
            return;
        }
        Activity host = findHostActivity(context);
        if (host == null) {
            if (attempt < 5) {
                LogUtils2.debug(TAG, "host activity not ready, retry " + (attempt + 1));
                mainHandler.postDelayed(() -> retryConfig(context, target, callback,
                        attempt, requestId), 200);
                return;
            }
            LogUtils2.debug(TAG, "host activity unavailable after retry, open normal H5");
            // runOnMainThread keeps the callback on the UI thread, whichever thread called
            // handleReferralLink.
            runOnMainThread(callback::onComplete);
            return;
        }
        AtomicBoolean done = new AtomicBoolean(false);
        LogUtils2.debug(TAG, "request getAppReferralRecallActivityConfig on "
                + host.getClass().getSimpleName() + " requestId=" + requestId);
        ApiServices.getUserService().getAppReferralRecall().enqueue(
                new ResultCallBack<AppReferralRecallResp>() {
                    @Override
                    public void onResult(ApiResult<AppReferralRecallResp> result) {
                        if (requestId != requestCounter.get()) {
                            return;
                        }
                        if (!done.compareAndSet(false, true)) {
                            return;
                        }
                        postOnMain(() -> dispatchConfigCheck(context, target, callback,
                                result, requestId));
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

    /**
     * Looks up the host again, because the one found before the request may have finished. A
     * failed result or missing data gives a null response. The flow continues only when the
     * configured page is non-empty and UrlUtils2.isSameUrl accepts it against the link's target;
     * otherwise the callback opens the link normally.
     */
    public static void onConfigReturned(@NonNull Context context,
                                        @NonNull ReferralRecallTarget target,
                                        @NonNull ReferralRecallCallback callback,
                                        @Nullable ApiResult<AppReferralRecallResp> result,
                                        int requestId) {
        if (requestId != requestCounter.get()) {
            return;
        }
        Activity host = findHostActivity(context);
        if (host == null) {
            LogUtils2.debug(TAG, "config returned but host gone, open normal H5");
            callback.onComplete();
            return;
        }
        AppReferralRecallResp resp = result != null && result.isSuccess()
                ? result.getData() : null;
        String activityPage = ReferralActivityUtils.getActivityPage(resp);
        boolean matched = !TextUtils.isEmpty(activityPage)
                && UrlUtils2.isSameUrl(target.targetUrl, activityPage);
        if (!matched) {
            LogUtils2.debug(TAG, "config done, not referral share activityPage="
                    + activityPage + " code=" + (result != null ? result.getCode() : -1));
            callback.onComplete();
            return;
        }
        LogUtils2.debug(TAG, "config done, referral matched, activityPage=" + activityPage);
        // The data carries the configured page, and the share key is built from that page too.
        // For example, key "K" and a page whose hashCode is 16 give "share_K_10".
        ReferralRecallClipboardData data = new ReferralRecallClipboardData(
                target.key,
                activityPage,
                buildShareKey(target.key, activityPage)
        );
        routeAfterLoginCheck(host, data);
    }

    /**
     * Adds one to attempt before re-entering requestReferralConfig, which keeps the host-activity
     * wait bounded.
     */
    public static void retryConfig(@NonNull Context context,
                                   @NonNull ReferralRecallTarget target,
                                   @NonNull ReferralRecallCallback callback,
                                   int attempt,
                                   int requestId) {
        requestReferralConfig(context, target, callback, attempt + 1, requestId);
    }

    /** 命中召回配置后：未登录存 pending 走登录；已登录 bind 并打开 H5 */
    public static void routeAfterLoginCheck(@NonNull Activity activity,
                                            @NonNull ReferralRecallClipboardData data) {
        // A finishing activity is swapped for another live one. If there is none, nothing happens
        // and the callback is not called either.
        if (activity.isFinishing()) {
            Activity resolved = findHostActivity(activity);
            if (resolved == null) {
                return;
            }
            activity = resolved;
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            LogUtils2.debug(TAG, "not logged in, pending bind after login");
            ReferralRecallHolder.setPendingRecall(data);
            Navigator.openLogin(activity);
            return;
        }
        LogUtils2.debug(TAG, "logged in, bind then open activity H5");
        // Any stored recall is cleared because this one is being bound now. The bind is given no
        // completion callback.
        ReferralRecallHolder.clearPending();
        ReferralRecallBinder.bindReferralRecall(activity, data, null);
    }

    /**
     * Same format as the invite share key. toHexString prints negative hashes as unsigned, so a
     * hashCode of -1 gives share_, the key, an underscore, then ffffffff.
     */
    @NonNull
    public static String buildShareKey(@NonNull String key, @NonNull String activityPage) {
        return "share_" + key + "_" + Integer.toHexString(activityPage.hashCode());
    }

    /**
     * Prefers the key parameter over inviteCodeId. Empty values and parsing exceptions give null.
     */
    @Nullable
    public static String extractRecallKey(@NonNull String targetUrl) {
        try {
            Uri uri = Uri.parse(targetUrl);
            String key = uri.getQueryParameter("key");
            if (!TextUtils.isEmpty(key)) {
                return key;
            }
            key = uri.getQueryParameter("inviteCodeId");
            if (!TextUtils.isEmpty(key)) {
                return key;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * First argument that is neither null nor empty, so the link's own key wins over one read from
     * the target URL.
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
     * Skipping null and finishing activities, returns the first live non-host activity, else the
     * last live host activity. When current and context are both host activities, the context is
     * chosen.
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
     * Checks the tracked current activity and the context through firstValidActivity, then the
     * context itself, then the base of a ContextWrapper.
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
        if (context instanceof android.content.ContextWrapper) {
            Context base = ((android.content.ContextWrapper) context).getBaseContext();
            if (base instanceof Activity && !((Activity) base).isFinishing()) {
                return (Activity) base;
            }
        }
        return null;
    }

    public static boolean isHostActivity(@NonNull Activity activity) {
        for (Class<?> cls : hostActivityClasses) {
            if (cls.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the invite handler: a bindToastType parameter opts the link out, and text
     * starting with a brace reaches parseQuery as null.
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

    /**
     * Target of the posted reply; it only forwards to onConfigReturned.
     */
    public static void dispatchConfigCheck(Context context,
                                           ReferralRecallTarget target,
                                           ReferralRecallCallback callback,
                                           ApiResult<AppReferralRecallResp> result,
                                           int requestId) {
        ReferralRecallShareLinkHandler.onConfigReturned(context, target, callback, result, requestId);
    }
}
