package com.prinorex.fansjcc.window;

import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

public final class WindowUtils {

    /**
     * Writes only the cutout mode; every other field of params keeps its value.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    /** Lays the window's content out behind the system bars when false. */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    /** Dark status-bar icons when enable is true, light ones when false. */
    public static void setLightStatusBar(Window window, boolean enable) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(enable);
    }
}
