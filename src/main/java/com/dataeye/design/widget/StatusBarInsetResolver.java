/*
 * Picks a status-bar height by priority. The first positive live inset is used and marked for
 * saving; failing that, the first positive cached value, memory before disk; failing that, the
 * platform height clamped at 0.
 */
package com.dataeye.design.widget;

public final class StatusBarInsetResolver {
    private StatusBarInsetResolver() {
    }

    private static int firstPositive(int... values) {
        if (values == null) return 0;
        for (int v : values) {
            if (v > 0) return v;
        }
        return 0;
    }

    public static Result resolve(
            int forcedType,
            int statusBar,
            int root,
            int memoryFallback,
            int diskFallback,
            int platformStatusBarHeight) {
        // For example, forced 0, statusBar 0 and root 63 give 63 with shouldPersist true.
        int h = firstPositive(forcedType, statusBar, root);
        if (h > 0) {
            return new Result(h, true);
        }
        int cached = firstPositive(memoryFallback, diskFallback);
        if (cached > 0) {
            return new Result(cached, false);
        }
        return new Result(Math.max(platformStatusBarHeight, 0), false);
    }

    public static final class Result {
        public final int heightPx;
        public final boolean shouldPersist;

        public Result(int heightPx, boolean shouldPersist) {
            this.heightPx = heightPx;
            this.shouldPersist = shouldPersist;
        }
    }
}
