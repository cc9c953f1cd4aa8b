/*
 * Holds one pending invite and shows it on the first activity allowed to display it. tryShowInvite
 * sets the dispatching flag so only one delivery runs at a time. showInvite then looks for a
 * usable activity, retrying on the main thread every 200 ms. After 15 retries, about 3 seconds, it
 * gives up and clears the flag. Bind method 2 resumes the share-link flow; any other value fetches
 * invite details.
 */
package com.prinorex.fansjcc.session;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.activity.SplashActivity;
import com.prinorex.fansjcc.activity.bindphone.BindPhoneActivity;
import com.prinorex.fansjcc.activity.h5shop.AppLinkTransitActivity;
import com.prinorex.fansjcc.activity.login.LoginActivity;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.data.ActivityInviteClipboardData;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.manager.ActivityInviteBindHelper;
import com.prinorex.fansjcc.manager.ActivityInviteShareLinkHandler;

public final class InviteClipboardHelper {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Nullable
    public static volatile ActivityInviteClipboardData pendingInvite;
    /**
     * Kept in step with pendingInvite by setPendingInvite; both must be set for delivery.
     */
    public static volatile boolean hasPendingInvite;

    /**
     * Set by tryShowInvite; in this class it is cleared only by reset or when the retries run out.
     */
    public static volatile boolean dispatching;

    public static void reset() {
        pendingInvite = null;
        hasPendingInvite = false;
        dispatching = false;
    }

    public static void setPendingInvite(@Nullable ActivityInviteClipboardData data) {
        pendingInvite = data;
        hasPendingInvite = data != null;
    }

    /**
     * Login, phone binding, splash and link transit screens are excluded, as are finishing
     * activities.
     */
    public static boolean canShowInvite(@Nullable Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (activity instanceof LoginActivity) {
            return false;
        }
        if (activity instanceof BindPhoneActivity) {
            return false;
        }
        if (activity instanceof SplashActivity) {
            return false;
        }
        if (activity instanceof AppLinkTransitActivity) {
            return false;
        }
        return true;
    }

    public static void tryShowInvite(@Nullable Activity activity) {
        if (!hasPendingInvite || pendingInvite == null || dispatching) {
            return;
        }
        dispatching = true;
        showInvite(activity, 0);
    }

    public static void showInvite(@Nullable Activity activity, int retryCount) {
        // Checked on every retry, so reset, or setting a null invite, stops a pending retry chain.
        if (!hasPendingInvite || pendingInvite == null) {
            return;
        }
        Activity targetActivity = resolveActivity(activity);
        if (targetActivity == null) {
            if (retryCount < 15) {
                // Calls with retryCount 0 through 14 reschedule. The sixteenth call, with
                // retryCount 15, gives up.
                mainHandler.postDelayed(() -> showInvite(activity, retryCount + 1), 200L);
            } else {
                dispatching = false;
            }
            return;
        }
        ActivityInviteClipboardData data = pendingInvite;
        if (data.getBindMethod() == 2) {
            ActivityInviteShareLinkHandler.resumeAfterLogin(targetActivity, data);
        } else {
            ActivityInviteBindHelper.fetchInviteDetails(targetActivity, data);
        }
    }

    @Nullable
    public static Activity resolveActivity(@Nullable Activity activity) {
        if (canShowInvite(activity)) {
            return activity;
        }
        // Falls back to the activity tracked by AppLifecycleCallbacks when the given one is null,
        // finishing or excluded.
        Activity topActivity = AppLifecycleCallbacks.currentActivity;
        if (topActivity instanceof MainActivity && canShowInvite(topActivity)) {
            return topActivity;
        }
        if (canShowInvite(topActivity)) {
            return topActivity;
        }
        return null;
    }
}
