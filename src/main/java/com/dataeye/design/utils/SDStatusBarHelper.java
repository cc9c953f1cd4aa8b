/*
 * Makes an activity's content draw beneath a transparent status bar, and switches the status bar
 * icons between dark and light through the androidx insets controller. setTranslucentStatus and
 * getStatusbarHeight only forward to translucent and to SDDisplayHelper.
 */
package com.dataeye.design.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Status bar of an activity: drawn under (translucent) and with dark (light mode) or light icons.
 */
public class SDStatusBarHelper {

    public static void translucent(Activity activity) {
        Window window = activity.getWindow();
        // With decor fitting off, content starts at the very top of the screen, so layouts must
        // pad themselves by the status bar height.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTranslucentStatus(Activity activity) {
        translucent(activity);
    }

    public static void setStatusBarLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    public static void setStatusBarDarkMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    private static void setLightStatusBar(Activity activity, boolean light) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        // true gives dark icons for a light background, and false gives light icons.
        controller.setAppearanceLightStatusBars(light);
    }

    public static int getStatusbarHeight(Context context) {
        return SDDisplayHelper.getStatusBarHeight(context);
    }
}
