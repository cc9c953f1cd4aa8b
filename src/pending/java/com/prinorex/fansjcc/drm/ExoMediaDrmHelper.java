/*
 * Static helpers over an ExoMediaDrm. The key status and key restore calls throw
 * UnsupportedOperationException on every call, and attaching a key callback does nothing.
 */
package com.prinorex.fansjcc.drm;

import androidx.media3.exoplayer.drm.ExoMediaDrm;

import com.prinorex.fansjcc.callbacks.KeyRequestCallback;

import java.util.List;

public final class ExoMediaDrmHelper {

    public static List getKeyStatuses(ExoMediaDrm drm) {
        throw new UnsupportedOperationException();
    }

    public static void restoreKeys(ExoMediaDrm drm, byte[] bytes) {
        throw new UnsupportedOperationException();
    }

    /**
     * Neither the session id nor the callback is stored or registered anywhere.
     */
    public static void attachKeyCallback(ExoMediaDrm drm,
                                         byte[] sessionId,
                                         KeyRequestCallback callback) {
    }

}
