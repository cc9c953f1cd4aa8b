/*
 * Static entry points, one per DRM session event, each taking a listener, a window index and a
 * media period id that may be null. Every body is empty, so none of them calls the listener or
 * reads any argument. The acquired-with-count variant also takes a reference count and the error
 * variant an exception, and both are dropped as well.
 */
package com.prinorex.fansjcc.drm;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;

/** No-op default handlers for {@link DrmSessionEventListener} events. */
public final class DrmEventNotifier {

    public static void notifyKeysLoaded(
            DrmSessionEventListener listener,
            int windowIndex,
            @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    }

    public static void notifyKeysRestored(
            DrmSessionEventListener listener,
            int windowIndex,
            @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    }

    public static void notifyKeysRemoved(
            DrmSessionEventListener listener,
            int windowIndex,
            @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    }

    /**
     * Differs from the deprecated legacy variant below only by the extra reference count, which is
     * not used.
     */
    public static void notifySessionAcquiredWithCount(
            DrmSessionEventListener listener,
            int windowIndex,
            @Nullable MediaSource.MediaPeriodId mediaPeriodId,
            int referenceCount) {
    }

    /**
     * Deprecated. Like its count-taking counterpart, its body is empty.
     */
    @Deprecated
    public static void notifySessionAcquiredLegacy(
            DrmSessionEventListener listener,
            int windowIndex,
            @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    }

    public static void notifySessionReleased(
            DrmSessionEventListener listener,
            int windowIndex,
            @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    }

    public static void notifySessionError(
            DrmSessionEventListener listener,
            int windowIndex,
            @Nullable MediaSource.MediaPeriodId mediaPeriodId,
            Exception e) {
    }
}
