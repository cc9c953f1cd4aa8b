/*
 * Writes launch diagnostics to Logcat under one tag, one line per event with key=value fields.
 * Durations are measured on the elapsedRealtime clock, so every startElapsed passed in has to come
 * from SystemClock.elapsedRealtime. The bootstrap start is the one piece of shared state:
 * beginBootstrap sets it, reset clears it and reportLaunchFinished reads it.
 */
package com.prinorex.fansjcc.splash2;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Logs the launch: request results and timeouts of the cold bootstrap, the marketing image load
 * and the launch cost. URLs are logged by length only.
 */
public final class SplashLogger {
    public static final String TAG = "SplashLogger";

    /** elapsedRealtime when the current bootstrap began; 0 when none is running. */
    public static volatile long bootstrapStart;

    public static void reset() {
        bootstrapStart = 0;
    }

    public static void beginBootstrap(Activity activity) {
        bootstrapStart = SystemClock.elapsedRealtime();
        Log.i(TAG, "bootstrap.begin " + activity.getClass().getSimpleName());
    }

    public static void logRequest(Activity activity, String api, long startElapsed, boolean success, @Nullable String detail) {
        // Example: a start of 10000 read at 10350 logs cost=350ms.
        long cost = SystemClock.elapsedRealtime() - startElapsed;
        Log.i(TAG, "request " + api + " ok=" + success + " cost=" + cost + "ms" + suffix(detail));
    }

    /**
     * Produces the same line as logRequest.
     */
    public static void log(Activity activity, String api, long startElapsed, boolean success, @Nullable String detail) {
        logRequest(activity, api, startElapsed, success, detail);
    }

    public static void logTimeout(String reason) {
        Log.w(TAG, "timeout " + reason);
    }

    public static void reportRequest(Activity activity, String api, long durationMs, boolean success, boolean timeout, @Nullable String reason) {
        Log.i(TAG, "report " + api + " ok=" + success + " timeout=" + timeout + " cost=" + durationMs + "ms" + suffix(reason));
    }

    public static void reportLaunchCost(long costMs, boolean sdkInitEnabled) {
        Log.i(TAG, "launch.cost " + costMs + "ms sdkInit=" + sdkInitEnabled);
    }

    public static void logVersionFail(String path) {
        Log.w(TAG, "version.fail " + path);
    }

    public static void reportLaunchFinished(Activity activity) {
        // When no bootstrap has begun, or after reset, the cost is logged as -1 rather than as the
        // time since boot.
        long cost = bootstrapStart == 0 ? -1 : SystemClock.elapsedRealtime() - bootstrapStart;
        Log.i(TAG, "launch.finished cost=" + cost + "ms");
    }

    public static void reportJumpMain(Activity activity) {
        Log.i(TAG, "jump.main from " + activity.getClass().getSimpleName());
    }

    public static void logProceed(boolean skipMarketing, boolean offer, boolean cached) {
        Log.i(TAG, "proceed skip=" + skipMarketing + " offer=" + offer + " cached=" + cached);
    }

    public static void logLoadResult(String scene, long startElapsed, boolean success, @Nullable String url, @Nullable String detail) {
        long cost = SystemClock.elapsedRealtime() - startElapsed;
        // Only the URL length is written: a 42-character URL logs urlLen=42, and a null URL logs
        // urlLen=0.
        Log.i(TAG, "load " + scene + " ok=" + success + " cost=" + cost + "ms urlLen="
                + (url != null ? url.length() : 0) + suffix(detail));
    }

    private static String suffix(@Nullable String detail) {
        // A null or empty detail adds nothing. Any other detail is appended after one space, so
        // "code=3" ends the line with " code=3".
        return detail == null || detail.isEmpty() ? "" : " " + detail;
    }
}
