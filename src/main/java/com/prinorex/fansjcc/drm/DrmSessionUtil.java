/*
 * Replaces one DRM session with another by acquiring the new session before releasing the old one,
 * and reports clear-key-only as false for every session.
 */
package com.prinorex.fansjcc.drm;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.drm.DrmSession;

public final class DrmSessionUtil {

    public static void swapDrmSession(@Nullable DrmSession previous, @Nullable DrmSession replacement) {
        // Identical sessions, including both null, leave reference counts untouched.
        if (previous == replacement) {
            return;
        }
        if (replacement != null) {
            replacement.acquire(null);
        }
        if (previous != null) {
            previous.release(null);
        }
    }

    public static boolean hasClearKeyOnly(DrmSession drmSession) {
        return false;
    }
}
