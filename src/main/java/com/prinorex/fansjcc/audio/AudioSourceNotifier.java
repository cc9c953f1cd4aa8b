/*
 * Takes an audio source callback and a silenced flag and ignores both, so calling it never reaches
 * the callback.
 */
package com.prinorex.fansjcc.audio;

import androidx.annotation.VisibleForTesting;
import androidx.camera.video.internal.audio.AudioSource;

public final class AudioSourceNotifier {

    @VisibleForTesting
    public static void notifyAudioSourceState(
            AudioSource.AudioSourceCallback callback, boolean silenced) {
        // No op
    }
}
