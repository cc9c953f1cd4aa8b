package com.prinorex.fansjcc.image;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

/**
 * The dominant colour of a bitmap (androidx Palette, computed off the main thread), for the
 * gradient backgrounds that cards lay under their cover images.
 */
public class ColorExtractor {

    public interface PaletteCallback {
        void onColorExtracted(int color);

        void onError(String error);
    }

    /** The callback runs on the main thread with the dominant colour, or onError when none is found. */
    public static void extractColor(Bitmap bitmap, PaletteCallback callback) {
        if (bitmap == null || bitmap.isRecycled()) {
            callback.onError("bitmap is null or recycled");
            return;
        }
        Palette.from(bitmap).generate(palette -> {
            Palette.Swatch swatch = palette != null ? palette.getDominantSwatch() : null;
            if (swatch != null) {
                callback.onColorExtracted(swatch.getRgb());
            } else {
                callback.onError("no dominant colour");
            }
        });
    }
}
