/*
 * Caches the last status-bar height that came from real window insets, both in a static pair and
 * in shared preferences, each tagged with a configuration key. Reads return 0 unless the stored
 * key matches the caller's current key, so a height saved in portrait is not reused in landscape.
 */
package com.dataeye.design.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class StatusBarInsetLastGoodStore {
    private static final String MAIN_SP_NAME = "app_sp";
    private static final String KEY_HEIGHT = "status_bar_inset_last_good_height_px";
    private static final String KEY_CONFIG = "status_bar_inset_last_good_config_key";
    private static int sMemoryHeightPx = -1;
    private static int sMemoryConfigKey = Integer.MIN_VALUE;

    private StatusBarInsetLastGoodStore() {
    }

    public static void clearMemoryForTest() {
        sMemoryHeightPx = -1;
        sMemoryConfigKey = Integer.MIN_VALUE;
    }

    /**
     * Puts orientation in the high bits and screen width in dp in the low 16 bits; orientation 1
     * with width 411 gives 65536 ^ 411 = 65947, and a null configuration gives 0.
     */
    public static int configKey(@Nullable Configuration config) {
        if (config == null) return 0;
        return (config.orientation << 16) ^ (config.screenWidthDp & 0xFFFF);
    }

    public static int getDisk(@NonNull Context context, int currentConfigKey) {
        SharedPreferences sp = mainSp(context);
        int diskCfg = sp.getInt(KEY_CONFIG, Integer.MIN_VALUE);
        if (diskCfg != currentConfigKey) return 0;
        int h = sp.getInt(KEY_HEIGHT, 0);
        return h > 0 ? h : 0;
    }

    public static int getMemory(int currentConfigKey) {
        if (sMemoryHeightPx <= 0) return 0;
        if (sMemoryConfigKey != currentConfigKey) return 0;
        return sMemoryHeightPx;
    }

    private static SharedPreferences mainSp(@NonNull Context context) {
        return context.getApplicationContext().getSharedPreferences(MAIN_SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putMemoryForTest(int heightPx, int configKey) {
        sMemoryHeightPx = heightPx;
        sMemoryConfigKey = configKey;
    }

    /**
     * Non-positive heights are ignored, so a failed reading never replaces a good one. Memory
     * updates at once, while apply writes to disk asynchronously.
     */
    public static void save(@NonNull Context context, int heightPx, int currentConfigKey) {
        if (heightPx <= 0) return;
        sMemoryHeightPx = heightPx;
        sMemoryConfigKey = currentConfigKey;
        mainSp(context).edit().putInt(KEY_HEIGHT, heightPx).putInt(KEY_CONFIG, currentConfigKey).apply();
    }
}
