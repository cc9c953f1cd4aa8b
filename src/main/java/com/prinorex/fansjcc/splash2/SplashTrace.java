/*
 * Keeps per-process splash timing state in static volatile fields and writes it to Logcat under
 * the SplashHandoff tag. onActivityCreate runs first: it resets the timestamps and bumps a launch
 * sequence stored in preferences. markHandoff and markFirstDraw then stamp later points. The
 * elapsed helpers turn these into durations through TimeMath, giving -1 while a point is unset.
 */
package com.prinorex.fansjcc.splash2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SplashTrace {

    public static volatile int processId;
    public static volatile int launchSeq;
    public static volatile long startTime;
    public static volatile long handoffTime;
    public static volatile long firstDrawTime;
    public static volatile int drawCount;

    /**
     * Returns -1 until markFirstDraw has stamped a time.
     */
    public static long elapsedSinceDraw() {
        return TimeMath.elapsedBetween(firstDrawTime, SystemClock.elapsedRealtime());
    }

    /**
     * Returns -1 until both create and handoff have been stamped.
     */
    public static long elapsedStartToHandoff() {
        return TimeMath.elapsedBetween(startTime, handoffTime);
    }

    public static void onActivityCreate(@NonNull Context context) {
        processId = android.os.Process.myPid();
        startTime = SystemClock.elapsedRealtime();
        handoffTime = 0;
        firstDrawTime = 0;
        drawCount = 0;

        // The sequence survives restarts in a private preferences file, and apply writes it
        // asynchronously; a stored 4 becomes 5 for this launch.
        SharedPreferences sp = context.getApplicationContext()
                .getSharedPreferences("splash_handoff_dbg", Context.MODE_PRIVATE);
        launchSeq = sp.getInt("cold_seq", 0) + 1;
        sp.edit().putInt("cold_seq", launchSeq).apply();

        SplashLogger.reset();

        int sdk = Build.VERSION.SDK_INT;
        log("activity.create", "sdk=" + sdk
                + " installSplash=" + SplashVersionPolicy.shouldInstallSplashScreen(sdk)
                + " brandWindowOnly=" + SplashVersionPolicy.isBrandWindowOnly()
                + " releaseAfterReady=" + SplashVersionPolicy.isReleaseAfterReady()
                + " unocclude=" + SplashVersionPolicy.shouldUnocclude(sdk));
    }

    public static void log(@NonNull String event, @Nullable String detail) {
        // Each line carries the launch sequence, the process id and the time since create, or -1
        // before onActivityCreate has set startTime.
        long elapsed = startTime == 0 ? -1 : SystemClock.elapsedRealtime() - startTime;
        String suffix = (detail == null || detail.isEmpty()) ? "" : " " + detail;
        Log.i("SplashHandoff", "seq=" + launchSeq
                + " pid=" + processId
                + " t+" + elapsed + "ms "
                + event + suffix);
    }

    public static void markHandoff() {
        handoffTime = SystemClock.elapsedRealtime();
    }

    /**
     * A null view is logged as view=null rather than skipped.
     */
    public static void logView(@NonNull String event, @Nullable View view) {
        if (view == null) {
            log(event, "view=null");
            return;
        }
        log(event, "w=" + view.getWidth()
                + " h=" + view.getHeight()
                + " vis=" + view.getVisibility()
                + " shown=" + view.isShown()
                + " alpha=" + view.getAlpha()
                + " hw=" + view.isHardwareAccelerated()
                + " attached=" + view.isAttachedToWindow());
    }

    public static void logImage(@NonNull String event, @Nullable ImageView imageView) {
        if (imageView == null) {
            log(event, "image=null");
            return;
        }
        Drawable d = imageView.getDrawable();
        String drawableDesc;
        if (d == null) {
            drawableDesc = "drawable=null";
        } else {
            // Records the drawable's class, intrinsic size and current bounds, so the log shows
            // whether an image is set and sized.
            drawableDesc = "drawable=" + d.getClass().getSimpleName()
                    + " intrinsic=" + d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight()
                    + " bounds=" + d.getBounds().width() + "x" + d.getBounds().height();
        }
        log(event, "w=" + imageView.getWidth()
                + " h=" + imageView.getHeight()
                + " shown=" + imageView.isShown()
                + " attached=" + imageView.isAttachedToWindow()
                + " " + drawableDesc);
    }

    public static void logDrawCount() {
        // The counter keeps rising on every draw, but only the first three draws are logged.
        int count = drawCount + 1;
        drawCount = count;
        if (count > 3) {
            return;
        }
        log("image.draw", "n=" + count);
    }

    public static void markFirstDraw() {
        firstDrawTime = SystemClock.elapsedRealtime();
    }

    /**
     * True once markFirstDraw has run after the last onActivityCreate reset.
     */
    public static boolean hasDrawn() {
        return firstDrawTime > 0;
    }
}
