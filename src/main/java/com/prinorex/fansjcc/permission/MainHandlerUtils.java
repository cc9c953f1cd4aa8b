/*
 * Posts runnables to a main-looper Handler with a token, so every pending task sharing that token
 * can be cancelled at once through removeCallbacks.
 */
package com.prinorex.fansjcc.permission;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * 主线程Handler
 *
 */
public final class MainHandlerUtils {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 移除任务
     */
    public static void removeCallbacks(@NonNull Object token) {
        mainHandler.removeCallbacksAndMessages(token);
    }

    /**
     * 延迟任务
     */
    public static void postDelayed(@NonNull Runnable runnable, @NonNull Object token, long delayMillis) {
        if (delayMillis < 0) {
            delayMillis = 0;
        }

        // A negative delay is clamped to 0, then posted at an absolute uptime.
        long uptimeMillis = SystemClock.uptimeMillis() + delayMillis;
        mainHandler.postAtTime(runnable, token, uptimeMillis);
    }

}
