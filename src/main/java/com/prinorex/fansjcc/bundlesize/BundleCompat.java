/*
 * Fetches a Parcelable from a Bundle by key and class, returning null on a type mismatch. On SDK
 * 34 and above it uses the platform's typed lookup. Below that it casts the untyped lookup by
 * hand.
 */
package com.prinorex.fansjcc.bundlesize;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Helper for accessing features of {@link Bundle} on all API levels.
 *
 *
 */
@SuppressWarnings("deprecation")
public final class BundleCompat {

    @Nullable
    public static <T> T getParcelable(@NonNull Bundle in, @Nullable String key,
                                      @NonNull Class<T> clazz) {
        // Only SDK 34 and above take the typed path, even though Api33Impl is marked for 33.
        if (Build.VERSION.SDK_INT >= 34) {
            return Api33Impl.getParcelable(in, key, clazz);
        } else {
            Parcelable parcelable = in.getParcelable(key);
            // isInstance is false for null, so a missing key or a wrong type both give null.
            if (!clazz.isInstance(parcelable)) {
                return null;
            } else {
                // Unchecked, but safe because isInstance has already passed.
                return (T) parcelable;
            }
        }
    }

    @RequiresApi(33)
    public static class Api33Impl {

        public static <T> T getParcelable(@NonNull Bundle in, @Nullable String key, @NonNull Class<T> clazz) {
            // The platform filters by class itself.
            return in.getParcelable(key, clazz);
        }
    }
}
