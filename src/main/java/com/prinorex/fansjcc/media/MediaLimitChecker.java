/*
 * Checks a file against a byte limit and a video's metadata duration against a time limit; a value
 * equal to its limit passes both checks.
 */
package com.prinorex.fansjcc.media;

import android.media.MediaMetadataRetriever;

import java.io.File;

public class MediaLimitChecker {

    public static boolean isFileSizeWithin(File file, long maxBytes) {
        // False for a null or missing file, so a missing file never counts as within the limit.
        return file != null && file.exists() && file.length() <= maxBytes;
    }

    public static boolean isDurationWithin(String videoPath, long maxDuration) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Duration metadata is in milliseconds, so maxDuration is compared as milliseconds. A
            // missing or non-numeric value gives false, while an exception from setDataSource is
            // not caught here and reaches the caller after release.
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration == null || duration.isEmpty()) return false;
            long value = Long.parseLong(duration);
            return value <= maxDuration;
        } catch (NumberFormatException ignored) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception releaseIgnored) {
            }
        }
    }
}
