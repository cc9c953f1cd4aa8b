/*
 * Holds one process-wide SharedPreferences file, opened by init and read or written through static
 * helpers that all go through requirePrefs, which throws until init has run. Each typed put method
 * writes one key per edit. putBooleanCommit and clearAll commit synchronously, while the other
 * writers apply. migrateFrom copies every entry of another preferences object into the current
 * file through copyPrefs and writeEntries, in a single commit.
 */
package com.prinorex.fansjcc.toast;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * 轻量封装的 {@link SharedPreferences} 读写工具，避免频繁书写 edit/commit。
 */
public class SpUtils {
    /**
     * volatile lets the unsynchronized null check in init see an instance that was fully published
     * inside the lock.
     */
    public static volatile SharedPreferences sharedPreferences;
    public static volatile String spName;

    /**
     * Only the first call takes effect. A later call with another name is ignored, and spName
     * keeps the first name.
     */
    public static void init(Context context, String spName) {
        if (sharedPreferences != null) {
            return;
        }
        synchronized (SpUtils.class) {
            if (sharedPreferences == null) {
                // Opening through the application context means the static field holds that
                // context rather than the caller's, possibly short-lived, context.
                sharedPreferences = context.getApplicationContext()
                        .getSharedPreferences(spName, Context.MODE_PRIVATE);
                SpUtils.spName = spName;
            }
        }
    }

    public static SharedPreferences getPrefs() {
        return requirePrefs();
    }

    public static void putString(String key, String value) {
        requirePrefs().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return requirePrefs().getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        requirePrefs().edit().putBoolean(key, value).apply();
    }

    public static boolean putBooleanCommit(String key, boolean value) {
        // commit blocks until the write finishes and returns whether it succeeded; apply writes in
        // the background and reports nothing.
        return requirePrefs().edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return requirePrefs().getBoolean(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        requirePrefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return requirePrefs().getInt(key, defaultValue);
    }

    public static void remove(String key) {
        requirePrefs().edit().remove(key).apply();
    }

    public static void clearAll() {
        // commit blocks the calling thread here, and its success result is dropped.
        requirePrefs().edit().clear().commit();
    }

    public static boolean migrateFrom(SharedPreferences legacyPrefs) {
        if (legacyPrefs == null) {
            // A null source counts as a successful migration with nothing to copy.
            return true;
        }
        SharedPreferences newPrefs = requirePrefs();
        return copyPrefs(legacyPrefs, newPrefs);
    }

    public static SharedPreferences requirePrefs() {
        if (sharedPreferences == null) {
            throw new IllegalStateException("SPUtils.init(Context) must be called before use.");
        }
        return sharedPreferences;
    }

    public static boolean copyPrefs(SharedPreferences source, SharedPreferences target) {
        if (source == null || target == null) {
            return false;
        }
        Map<String, ?> all = source.getAll();
        SharedPreferences.Editor editor = target.edit();
        writeEntries(all, editor);
        // Source entries overwrite keys of the same name in target. Keys found only in target are
        // kept, because the editor is never cleared.
        return editor.commit();
    }

    public static void writeEntries(Map<String, ?> values, SharedPreferences.Editor editor) {
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // A null value removes the key. A Set is cast as a set of Strings, and values of any
            // other type are skipped without error.
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Set) {
                @SuppressWarnings("unchecked")
                Set<String> set = (Set<String>) value;
                editor.putStringSet(key, set);
            }
        }
    }
}
