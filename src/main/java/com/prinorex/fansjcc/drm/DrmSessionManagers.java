package com.prinorex.fansjcc.drm;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;

/**
 * No-op defaults for {@link DrmSessionManager}.
 */
public final class DrmSessionManagers {

    static {
        // Reads DRM_UNSUPPORTED when this class is initialised; the value is not kept.
        DrmSessionManager unsupported = DrmSessionManager.DRM_UNSUPPORTED;
    }

    /**
     * Always returns the shared EMPTY reference. The manager, dispatcher and format are not
     * consulted, and nothing is acquired.
     */
    public static DrmSessionManager.DrmSessionReference acquireSessionReference(DrmSessionManager manager,
            @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }

    /**
     * Does nothing.
     */
    public static void prepareManager(DrmSessionManager drmSessionManager) {
    }

    /**
     * Does nothing.
     */
    public static void releaseManager(DrmSessionManager drmSessionManager) {
    }

    /**
     * Returns the same constant as reading DrmSessionManager.DRM_UNSUPPORTED directly.
     */
    @Deprecated
    public static DrmSessionManager getUnsupportedManager() {
        return DrmSessionManager.DRM_UNSUPPORTED;
    }
}
