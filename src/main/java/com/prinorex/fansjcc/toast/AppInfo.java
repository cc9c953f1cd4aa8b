package com.prinorex.fansjcc.toast;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version name, shown on the settings and version pages.
 */
public final class AppInfo {

    private AppInfo() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
