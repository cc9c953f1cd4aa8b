package com.prinorex.fansjcc.window;

import android.view.WindowManager;

public final class WindowUtils {

    /**
     * Writes only the cutout mode; every other field of params keeps its value.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
