/*
 * Holds, process-wide, the fingerprint of the clipboard referral payload the user last closed, so
 * that payload is not offered again until clear runs; matches returns false whenever either value
 * is empty.
 */
package com.prinorex.fansjcc.dialogtask;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class ReferralFingerprint {

    @Nullable
    public static volatile String fingerprint;

    public static void setFingerprint(@Nullable String value) {
        fingerprint = value;
    }

    public static boolean matches(@Nullable String value) {
        String current = fingerprint;
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(current)) {
            return false;
        }
        return current.equals(value);
    }

    public static void clear() {
        fingerprint = null;
    }
}
