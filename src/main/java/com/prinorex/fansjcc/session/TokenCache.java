/*
 * Holds a pending share-login token in a volatile static field backed by PreferenceStore. get
 * returns the field when it is non-empty; otherwise it loads the stored value into the field. set
 * turns an empty token into null and writes both places, and clear empties both.
 */
package com.prinorex.fansjcc.session;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.prefs.PreferenceStore;

public final class TokenCache {

    @Nullable
    public static volatile String cachedToken;

    @Nullable
    public static String get() {
        // An empty cached value counts as missing and falls through to the preference store.
        if (!TextUtils.isEmpty(cachedToken)) {
            return cachedToken;
        }
        String stored = PreferenceStore.getPendingShareLoginToken();
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        cachedToken = stored;
        return stored;
    }

    public static void set(@Nullable String token) {
        cachedToken = TextUtils.isEmpty(token) ? null : token;
        PreferenceStore.setPendingShareLoginToken(cachedToken);
    }

    public static void clear() {
        cachedToken = null;
        PreferenceStore.clearPendingShareLoginToken();
    }
}
