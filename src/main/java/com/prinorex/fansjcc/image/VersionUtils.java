/*
 * Compares a version string with the fixed baseline MIN_VERSION by splitting both on dots and
 * comparing the segments as numbers. isNewerThanBaseline strips a leading v, rejects empty input,
 * and returns true only for a strictly higher version. isNotNewerThanBaseline is its negation, so
 * null or empty input counts as not newer.
 */
package com.prinorex.fansjcc.image;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VersionUtils {
    public static final String MIN_VERSION = "2.15.0";

    public static boolean isNewerThanBaseline(@Nullable String version) {
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        if (TextUtils.isEmpty(MIN_VERSION)) {
            return false;
        }
        String normalizedVersion = stripVPrefix(version);
        if (TextUtils.isEmpty(normalizedVersion)) {
            return false;
        }
        // Example: "v2.15.1" becomes "2.15.1" and compares greater, giving true; "2.15" equals
        // "2.15.0" and gives false.
        return compareVersions(normalizedVersion, MIN_VERSION) > 0;
    }

    public static boolean isNotNewerThanBaseline(@Nullable String version) {
        return !isNewerThanBaseline(version);
    }

    @NonNull
    public static String stripVPrefix(@NonNull String version) {
        String value = version.trim();
        // The length check keeps a bare "v" as is; it later parses as 0.
        if (value.length() > 1 && (value.charAt(0) == 'v' || value.charAt(0) == 'V')) {
            return value.substring(1).trim();
        }
        return value;
    }

    public static int compareVersions(@NonNull String left, @NonNull String right) {
        String[] leftParts = left.split("\\.");
        String[] rightParts = right.split("\\.");
        int maxSegmentLength = Math.max(leftParts.length, rightParts.length);
        for (int i = 0; i < maxSegmentLength; i++) {
            // Missing segments count as 0, and parseLeadingInt reads only leading digits, so
            // "3-beta" is 3 and "beta" is 0.
            int leftValue = i < leftParts.length ? parseLeadingInt(leftParts[i]) : 0;
            int rightValue = i < rightParts.length ? parseLeadingInt(rightParts[i]) : 0;
            if (leftValue != rightValue) {
                return Integer.compare(leftValue, rightValue);
            }
        }
        return 0;
    }

    public static int parseLeadingInt(@NonNull String segment) {
        String value = segment.trim();
        if (value.isEmpty()) {
            return 0;
        }
        int index = 0;
        while (index < value.length() && Character.isDigit(value.charAt(index))) {
            index++;
        }
        if (index == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(value.substring(0, index));
        } catch (NumberFormatException e) {
            // Digit runs too long for an int also give 0.
            return 0;
        }
    }
}
