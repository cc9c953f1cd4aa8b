/*
 * Answers whether the cold-bootstrap optimization is on by passing the compile-time switch, the
 * stored degrade settings and the device bucket to SplashRollout; the preferences are reread on
 * every call.
 */
package com.prinorex.fansjcc.splash2;

import com.prinorex.fansjcc.prefs.PreferenceStore;

public final class SplashFeatureGate {

    public static boolean isEnabled() {
        return SplashRollout.shouldShowByRollout(
                SplashConstants.ENABLE_COLD_BOOTSTRAP_OPT,
                PreferenceStore.isSplashDegradeSet(),
                PreferenceStore.isSplashDegradeEnabled(),
                PreferenceStore.getSplashDegradeGrayPercent(),
                PreferenceStore.getDeviceBucket()
        );
    }
}
