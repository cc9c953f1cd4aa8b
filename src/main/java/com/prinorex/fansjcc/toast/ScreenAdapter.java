package com.prinorex.fansjcc.toast;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

/**
 * Screens drawn edge to edge (enforced from Android 15 for apps that target it) get no window resize
 * for the soft keyboard: their content view is fitted to the visible frame by SoftKeyboardAdjuster.
 */
public final class ScreenAdapter {

    public static boolean isAdjustable(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }

    public static boolean shouldApply(Activity activity) {
        return isAdjustable(activity);
    }

    public static SoftKeyboardAdjuster.Detachable apply(View contentView) {
        return SoftKeyboardAdjuster.attach(contentView);
    }
}
