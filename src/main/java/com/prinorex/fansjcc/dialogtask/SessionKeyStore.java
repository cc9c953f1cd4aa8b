/*
 * Keeps two synchronized string sets that record which keys were shown and which were dismissed;
 * null queries return false, and clearAll empties both. Iterating either set directly needs a lock
 * on that set, as Collections.synchronizedSet requires.
 */
package com.prinorex.fansjcc.dialogtask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SessionKeyStore {

    public static final Set<String> SHOWN = Collections.synchronizedSet(new HashSet<>());
    public static final Set<String> DISMISSED = Collections.synchronizedSet(new HashSet<>());

    public static void clearAll() {
        SHOWN.clear();
        DISMISSED.clear();
    }

    public static boolean isDismissed(@Nullable String key) {
        return key != null && DISMISSED.contains(key);
    }

    public static boolean isShown(@Nullable String key) {
        return key != null && SHOWN.contains(key);
    }

    public static void addDismissed(@NonNull String key) {
        DISMISSED.add(key);
    }

    public static void addShown(@NonNull String key) {
        SHOWN.add(key);
    }
}
