package com.prinorex.fansjcc.drm;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.drm.DrmSession;

import java.util.Map;

@UnstableApi
public final class DrmKeyStatusUtil{

    /**
     * Returns the license duration remaining and the playback duration remaining, read from the
     * key status of the session. A value that is missing or not a number is
     * -9223372036854775807L. Returns {@code null} when the session reports no key status.
     */
    @Nullable
    public static Pair<Long, Long> getRemainingDurations(DrmSession drmSession) {
        Map<String, String> map = drmSession.queryKeyStatus();
        if (map == null) {
            return null;
        }
        // A non-null status map always yields a pair, even when both keys are absent.
        long licenseDuration = getLongStatus(map, "LicenseDurationRemaining");
        long playbackDuration = getLongStatus(map, "PlaybackDurationRemaining");
        return new Pair<>(licenseDuration, playbackDuration);
    }

    /**
     * A null map, an absent key and text that is not a decimal long all return the same sentinel.
     * So do spaces and fractions. A stored value equal to the sentinel cannot be told apart from
     * these cases.
     */
    public static long getLongStatus(Map<String, String> map, String key) {
        if (map != null) {
            try {
                String value = map.get(key);
                if (value != null) {
                    return Long.parseLong(value);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return -9223372036854775807L;
    }
}
