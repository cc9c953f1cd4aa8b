package com.prinorex.fansjcc.image;

import android.content.Context;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;

/**
 * The app cache shown and cleared on the settings page: the internal and external cache
 * directories (Glide's disk cache lives there too) and Glide's memory cache.
 */
public final class CacheManager {

    private CacheManager() {
    }

    public static long getCacheSize(Context context) {
        long size = FileUtils.getLength(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += FileUtils.getLength(context.getExternalCacheDir());
        }
        return size;
    }

    public static boolean isEmptySize(long size) {
        return size <= 0;
    }

    public static String formatSize(long size) {
        return ConvertUtils.byte2FitMemorySize(size);
    }

    /** Deletes the cache directories' contents; runs off the main thread. */
    public static void clearCache(Context context) {
        CleanUtils.cleanCustomDir(context.getCacheDir().getAbsolutePath());
        if (context.getExternalCacheDir() != null) {
            CleanUtils.cleanCustomDir(context.getExternalCacheDir().getAbsolutePath());
        }
    }

    /** Glide's memory cache; must run on the main thread. */
    public static void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }
}
