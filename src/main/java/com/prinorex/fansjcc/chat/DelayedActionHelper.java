/*
 * Keeps a process-wide pending flag for a deferred chat popup and, once the user is logged in,
 * consumes it by opening the chat list or login flow through PrivateChatLauncher. The volatile
 * flag is read again on the main thread after the 400 ms delay.
 */
package com.prinorex.fansjcc.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.session.LoginManager;

public final class DelayedActionHelper {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static volatile boolean pending;

    public static void markPending() {
        pending = true;
    }

    public static void clearPending() {
        pending = false;
    }

    public static boolean isPending() {
        return pending;
    }

    public static void showPendingPopupDelayed() {
        if (!isPending()) {
            return;
        }
        mainHandler.postDelayed(() -> showPendingPopupNow(), 400L);
    }

    public static void showPendingPopupNow() {
        showPendingPopup(AppLifecycleCallbacks.currentActivity);
    }

    public static void showPendingPopup(@Nullable Context context) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        if (!pending) {
            return;
        }
        // Cleared after the login check but before a context is resolved, so a request made while
        // logged out survives, yet one with no available activity is dropped.
        clearPending();
        Context target = context != null ? context : AppLifecycleCallbacks.currentActivity;
        if (target == null) {
            return;
        }
        PrivateChatLauncher.openChatListOrLogin(target);
    }
}
