/*
 * Static, process-wide registry through which flowing text layout reaches font hooks. Callers
 * install a Loader, a Preloader and an AvailabilityChecker, and the static methods pass requests
 * to them, returning early on null or empty names. getTypeface falls back to the platform default
 * for the style. shouldDeferFlowTextFont combines the availability checker with a concurrent set
 * of names marked settled, so text can wait for a font until it is ready or its load has been
 * marked finished.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.graphics.Typeface;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 流式文字排版用的字体解析表。通过 setLoader(...)、setPreloader(...)、setAvailabilityChecker(...)
 * 挂接字体加载、预热与可用性判断；loader 未设置或返回 null 时回退默认字体。
 */
public final class SDCanvasFontRegistry {

    /** 已标记为「加载结束」的字体名 */
    private static final Set<String> SETTLED_FONT_LOADS = ConcurrentHashMap.newKeySet();

    /**
     * Hooks start as null. Until they are set, getTypeface returns defaults, preloading does
     * nothing and no font reports ready.
     */
    @Nullable
    private static Loader loader;

    @Nullable
    private static Preloader preloader;

    @Nullable
    private static AvailabilityChecker availabilityChecker;

    private SDCanvasFontRegistry() {
    }

    /** 清空所有已标记为加载结束的字体名 */
    public static void clearSettledFontLoads() {
        SETTLED_FONT_LOADS.clear();
    }

    @Nullable
    public static Typeface getTypeface(@Nullable String pathOrName, int style) {
        if (loader != null && pathOrName != null && !pathOrName.isEmpty()) {
            Typeface custom = loader.loadTypeface(pathOrName, style);
            if (custom != null) {
                return custom;
            }
        }
        // Reached when there is no loader, the name is null or empty, or the loader returned null.
        return Typeface.defaultFromStyle(style);
    }

    public static boolean isTypefaceReady(@Nullable String pathOrName) {
        // With no checker installed, every font counts as not ready.
        return availabilityChecker != null
                && pathOrName != null
                && !pathOrName.isEmpty()
                && availabilityChecker.isTypefaceReady(pathOrName);
    }

    /** 把字体名（去除首尾空白后）标记为一次「加载结束」 */
    public static void markFontLoadSettled(@Nullable String fontName) {
        if (fontName == null || fontName.isEmpty()) {
            return;
        }
        // Stored trimmed. shouldDeferFlowTextFont also trims, so marking " FontA " settles
        // "FontA".
        SETTLED_FONT_LOADS.add(fontName.trim());
    }

    public static void preloadTypeface(@Nullable String pathOrName) {
        if (preloader == null || pathOrName == null || pathOrName.isEmpty()) {
            return;
        }
        preloader.preload(pathOrName);
    }

    public static void preloadTypefaces(@Nullable Collection<String> pathOrNames) {
        // Each entry still goes through preloadTypeface's null and empty filter.
        if (preloader == null || pathOrNames == null) {
            return;
        }
        for (String value : pathOrNames) {
            preloadTypeface(value);
        }
    }

    public static void setLoader(@Nullable Loader loader) {
        SDCanvasFontRegistry.loader = loader;
    }

    public static void setPreloader(@Nullable Preloader preloader) {
        SDCanvasFontRegistry.preloader = preloader;
    }

    public static void setAvailabilityChecker(@Nullable AvailabilityChecker availabilityChecker) {
        SDCanvasFontRegistry.availabilityChecker = availabilityChecker;
    }

    /**
     * 非默认字体、尚未就绪且未通过 {@link #markFontLoadSettled} 标记结束时返回 true，
     * 表示暂不使用该字体排版。
     */
    public static boolean shouldDeferFlowTextFont(@Nullable String fontName) {
        // A missing name or "default" in any letter case never defers.
        if (fontName == null || fontName.isEmpty() || "default".equalsIgnoreCase(fontName)) {
            return false;
        }
        if (isTypefaceReady(fontName)) {
            return false;
        }
        // Example: if the checker says "FontA" is not ready and it is unmarked, this returns true.
        // After markFontLoadSettled("FontA") it returns false, even if the font is still not
        // ready.
        return !SETTLED_FONT_LOADS.contains(fontName.trim());
    }

    public interface Loader {
        /**
         * 根据字体标识返回对应 {@link Typeface}；返回 null 时回退默认字体。
         */
        @Nullable
        Typeface loadTypeface(@Nullable String pathOrName, int style);
    }

    public interface Preloader {
        void preload(@Nullable String pathOrName);
    }

    public interface AvailabilityChecker {
        boolean isTypefaceReady(@Nullable String pathOrName);
    }
}
