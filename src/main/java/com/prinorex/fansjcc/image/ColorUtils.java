/*
 * Replaces the alpha channel of a packed ARGB color, either from a 0–255 value or from a 0–1
 * fraction; values outside those ranges are clamped.
 */
package com.prinorex.fansjcc.image;

import android.graphics.Color;

public class ColorUtils {

    /**
     * 给一个颜色设置透明度（0, 255）不透明为255，全透明为0
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 255) {
            alpha = 255;
        }
        // 清除原来 alpha，替换为新的 alpha 值
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * 按比例（0 ~ 1.0）设置颜色的透明度，替换原 alpha
     */
    public static int applyAlphaFraction(int color, float fraction) {
        fraction = Math.max(0f, Math.min(1f, fraction)); // 限制[0, 1]
        // The cast truncates, e.g. fraction 0.5 gives 127, not 128.
        int a = (int)(255 * fraction);
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

}
