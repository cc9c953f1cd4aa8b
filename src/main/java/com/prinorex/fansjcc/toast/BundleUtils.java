/*
 * Shrinks a saved-instance Bundle: it measures the Bundle's parcelled size and, once that reaches
 * 400 KiB, removes the fragment and activity-result entries. The removal covers both the top level
 * and the saved-state registry's nested Bundle.
 */
package com.prinorex.fansjcc.toast;

import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BundleUtils {

    public static void trimLargeState(@Nullable Bundle state) {
        if (state == null) return;
        // 409600 bytes is 400 × 1024, so a size of 409600 or more goes on to the removal.
        if(parcelSize(state)<409600)
            return;
        removeFragmentState(state);
    }

    public static void removeFragmentState(@NonNull Bundle bundle) {
        Bundle registryState = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        if (registryState != null) {
            registryState.remove("android:support:fragments");
            registryState.remove("android:support:activity-result");
        }
        bundle.remove("android:support:fragments");
        bundle.remove("android:fragments");
        bundle.remove("android:support:activity-result");
    }

    public static int parcelSize(@Nullable Bundle state) {
        if (state == null) return 0;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(state);
            return parcel.dataSize();
        } catch (Exception ignore) {
            // A failed write reports the largest int, so trimLargeState treats a Bundle it cannot
            // measure as too large.
            return Integer.MAX_VALUE;
        } finally {
            parcel.recycle();
        }
    }
}
