/*
 * Shows Android toasts. The text methods post to the main thread and replace any toast this class
 * is still showing, while showCustomToast shows a centred custom view directly on the calling
 * thread. init must run first to store the application context and the main-thread Handler; until
 * then the text methods do nothing.
 */
package com.prinorex.fansjcc.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToastUtils2 {
    public static Context appContext;
    public static Toast currentToast;
    public static Handler mainHandler;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * This toast is not stored in currentToast, so later text toasts do not cancel it.
     */
    public static void showCustomToast(@NonNull Context context, View layoutId, int duration) {
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when that context has no application context.
        Toast toast = Toast.makeText(applicationContext == null ? context : applicationContext, "", duration);
        // 居中显示自定义 View
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layoutId);
        toast.show();
    }

    // 基础Toast方法
    public static void showToast(String message, int duration, @Nullable Integer gravity) {
        if (currentToast != null) {
            // Cancelling the previous toast means a rapid series of calls shows only the latest
            // message instead of a queue.
            currentToast.cancel();
        }

        currentToast = Toast.makeText(appContext, message, duration);
        if (gravity != null) {
            currentToast.setGravity(gravity, 0, 0);
        }

        currentToast.show();
    }

    // 主线程显示方法
    public static void postToast(String message, int duration, @Nullable Integer gravity) {
        // Null or empty messages are dropped.
        if (TextUtils.isEmpty(message) || appContext == null || mainHandler == null) return;
        // Posting lets callers use any thread. Through this path, the Toast is created, shown and
        // stored in currentToast on the main looper.
        mainHandler.post(() -> showToast(message, duration, gravity));
    }

    // 公开 API
    public static void showShort(String message) {
        postToast(message, Toast.LENGTH_SHORT, null);
    }

    public static void showLong(String message) {
        postToast(message, Toast.LENGTH_LONG, null);
    }

    public static void showWithGravity(String message, int gravity) {
        postToast(message, Toast.LENGTH_SHORT, gravity);
    }
}
