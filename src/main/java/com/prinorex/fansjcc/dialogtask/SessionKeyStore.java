package com.prinorex.fansjcc.dialogtask;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Clipboard-invite fingerprints already shown or toasted in this session, kept in memory until the
 * app goes to the background (clearAll).
 */
public final class SessionKeyStore {
    private static final Set<String> shown = Collections.synchronizedSet(new HashSet<>());
    private static final Set<String> dismissed = Collections.synchronizedSet(new HashSet<>());

    private SessionKeyStore() {
    }

    public static boolean isShown(String fingerprint) {
        return fingerprint != null && shown.contains(fingerprint);
    }

    public static void addShown(String fingerprint) {
        if (fingerprint != null) {
            shown.add(fingerprint);
        }
    }

    public static boolean isDismissed(String fingerprint) {
        return fingerprint != null && dismissed.contains(fingerprint);
    }

    public static void addDismissed(String fingerprint) {
        if (fingerprint != null) {
            dismissed.add(fingerprint);
        }
    }

    public static void clearAll() {
        shown.clear();
        dismissed.clear();
    }
}
