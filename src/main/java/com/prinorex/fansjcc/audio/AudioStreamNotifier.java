/*
 * Takes an audio stream callback and a silenced flag and ignores both, so no callback is invoked.
 */
package com.prinorex.fansjcc.audio;

import androidx.camera.video.internal.audio.AudioStream;

public final class AudioStreamNotifier {

    public static void notifyAudioStreamState(
            AudioStream.AudioStreamCallback callback, boolean silenced) {
        // No op
    }
}
