/*
 * Converts dp and sp sizes to pixels, rounding to the nearest pixel, and reads the screen size and
 * system bar heights from the platform's resources. The conversions that take no context use the
 * context stored by setContext, and fall back to the system resources until it is set.
 */
package com.dataeye.design.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Sizes of the display: dp/sp to px conversions, screen size, status bar and navigation bar height.
 */
public class SDDisplayHelper {

    private static Context sContext;

    public static void setContext(Context context) {
        // Keeps the application context, so the static field does not hold on to an activity.
        sContext = context.getApplicationContext();
    }

    private static DisplayMetrics getDisplayMetrics() {
        Resources resources = sContext != null ? sContext.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics();
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 3dp gives
        // 8.25 + 0.5 = 8.75, which becomes 8 px.
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2Px(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics()) + 0.5f);
    }

    public static int sp2Px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static int getNavMenuHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // Needs the platform flag and a nonzero bar height; a resource id of 0 means the flag was
        // not found, which counts as no navigation bar.
        return id > 0 && resources.getBoolean(id) && getNavMenuHeight(context) > 0;
    }

    private static int getSystemDimen(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        // Looks the dimen up by name in the android package; when the name is not found,
        // getIdentifier gives 0 and the height is reported as 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
