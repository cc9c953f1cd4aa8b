package com.prinorex.fansjcc.drm;

import androidx.media3.exoplayer.drm.DrmSessionManager;

public final class DrmReferenceHolder {

    static {
        // Reads EMPTY when this class is initialised; the value is not kept.
        DrmSessionManager.DrmSessionReference instance = DrmSessionManager.DrmSessionReference.EMPTY;
    }

    /**
     * Empty body, so calling it releases or clears nothing.
     */
    public static void clearReferences() {
    }
}
