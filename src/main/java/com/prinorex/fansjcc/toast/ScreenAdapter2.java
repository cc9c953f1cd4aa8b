/*
 * Rescales the application's and an Activity's DisplayMetrics so that a 375-unit-wide design fills
 * the screen width while the user's font scale is kept. The first call saves the device's original
 * densities and registers a callback that refreshes the saved scaled density on configuration
 * changes. Later calls reuse the saved values. The target density depends only on widthPixels, so
 * repeated calls write the same numbers.
 */
package com.prinorex.fansjcc.toast;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class ScreenAdapter2 {
    // 设计稿宽度
    private static final float DESIGN_WIDTH = 375f;
    // 基准值：设备原生的 density / scaledDensity
    public static float baseDensity = 0;
    /**
     * Updated by the callback below, so the next adaptScreen call picks up a new font scale.
     */
    public static float baseScaledDensity = 0;
    // 更新 baseScaledDensity
    public static void setScaledDensity(float scaledDensity) {
        baseScaledDensity = scaledDensity;
    }

    public static void adaptScreen(Activity activity, Application application) {
        DisplayMetrics appDm = application.getResources().getDisplayMetrics();
        // Zero means the original density has not been captured yet, so the capture and the
        // callback registration happen on the first call.
        if (baseDensity == 0) {
            baseDensity = appDm.density;
            baseScaledDensity = appDm.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig == null) {
                        return;
                    }
                    // Only a positive font scale leads to reading the current scaledDensity from
                    // the application's metrics.
                    if (newConfig.fontScale > 0) {
                        DisplayMetrics dm = application.getResources().getDisplayMetrics();
                        setScaledDensity(dm.scaledDensity);
                    }
                }
                @Override public void onLowMemory() {}
            });
        }

        // 当前屏宽
        int widthPixel = appDm.widthPixels;

        // ===== 计算三大指标 ========================================================
        float targetDensity  = widthPixel / DESIGN_WIDTH;
        // The ratio keeps the font scale. With an original density of 3.0 and a scaled density of
        // 3.3, a 1080-px-wide screen gives density 2.88, scaled density 3.168, and densityDpi 460
        // after 460.8 is truncated.
        float targetScaledDensity = baseScaledDensity / baseDensity * targetDensity;
        int   targetDensityDpi   = (int) (targetDensity * 160);
        // ===== 修改全局 DisplayMetrics ============================================
        appDm.density      = targetDensity;
        appDm.scaledDensity = targetScaledDensity;
        appDm.densityDpi    = targetDensityDpi;

        // 同步到 Activity（getResources 可能与 application 不是同一引用）
        DisplayMetrics activityDm = activity.getResources().getDisplayMetrics();
        activityDm.density      = targetDensity;
        activityDm.scaledDensity = targetScaledDensity;
        activityDm.densityDpi    = targetDensityDpi;
    }
}
