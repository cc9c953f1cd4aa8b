/*
 * Decides whether this device gets the feature. It is off when the switch is off and on when no
 * degrade setting exists. Otherwise it is on only if degrade is enabled and the clamped device
 * bucket falls below the gray percent.
 */
package com.prinorex.fansjcc.splash2;

public final class SplashRollout {

    public static boolean shouldShowByRollout(boolean featureEnabled,
                                               boolean degradeSet,
                                               boolean degradeEnabled,
                                               int grayPercent,
                                               int deviceBucket) {
        if (!featureEnabled) {
            return false;
        }

        if (!degradeSet) {
            return true;
        }

        if (!degradeEnabled) {
            return false;
        }

        int percent = grayPercent;
        if (percent >= 100) {
            return true;
        }
        if (percent <= 0) {
            return false;
        }

        // Buckets are clamped to 0..99, so percent 30 admits buckets 0 to 29.
        int bucket = deviceBucket;
        if (bucket < 0) {
            bucket = 0;
        } else if (bucket > 99) {
            bucket = 99;
        }
        return bucket < percent;
    }
}
