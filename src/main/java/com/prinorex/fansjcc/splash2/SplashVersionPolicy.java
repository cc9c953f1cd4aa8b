package com.prinorex.fansjcc.splash2;

import android.os.Build;

/**
 * Per-SDK choices of the launch screen. The system splash window exists from API 31; below it the
 * launch theme's window background is the only brand screen, so nothing is installed or held.
 */
public final class SplashVersionPolicy {

    /** First SDK with the system splash screen (Android 12). */
    public static final int SYSTEM_SPLASH_SDK = 31;
    /** From Android 13 the splash view is faded out instead of being removed at once. */
    public static final int FADE_EXIT_SDK = 33;
    public static final int FADE_DURATION_MS = 200;

    public static boolean shouldInstallSplashScreen(int sdk) {
        return sdk >= SYSTEM_SPLASH_SDK;
    }

    public static boolean shouldKeepOnScreen(int sdk) {
        return shouldInstallSplashScreen(sdk);
    }

    public static boolean shouldHandleExitAnimation(int sdk) {
        return shouldInstallSplashScreen(sdk);
    }

    /**
     * With the system splash on top, the content root is painted white so its removal does not
     * show the brand window behind it.
     */
    public static boolean shouldSetWhiteBackground(int sdk) {
        return shouldInstallSplashScreen(sdk);
    }

    public static boolean shouldUnocclude(int sdk) {
        return sdk >= FADE_EXIT_SDK;
    }

    public static int fadeDurationMs(int sdk) {
        return shouldUnocclude(sdk) ? FADE_DURATION_MS : 0;
    }

    /** Android 12 and 12L remove the splash view on the next message rather than at once. */
    public static boolean shouldDeferRemove(int sdk) {
        return sdk >= SYSTEM_SPLASH_SDK && sdk < FADE_EXIT_SDK;
    }

    /**
     * True for a view of real size: wider than minWidth and taller than minHeight, and no layout
     * pending.
     */
    public static boolean isLaidOut(int width, int height, boolean layoutPending, int minWidth, int minHeight) {
        return !layoutPending && width > minWidth && height > minHeight;
    }

    public static boolean isBrandWindowOnly() {
        return !shouldInstallSplashScreen(Build.VERSION.SDK_INT);
    }

    /** The hold on the system splash is released only once the next content is ready. */
    public static boolean isReleaseAfterReady() {
        return shouldKeepOnScreen(Build.VERSION.SDK_INT);
    }
}
