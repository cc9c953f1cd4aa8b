package com.prinorex.fansjcc.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes cut-out results to PNG files in the app cache: the bitmap as it is, or with a mask's
 * coverage (0..255 per pixel) applied as alpha.
 */
public final class CutoutFileExporter {

    private CutoutFileExporter() {
    }

    /** A file name from the prefix and the current time, e.g. cutout_free_1700000000000.png. */
    @NonNull
    public static String createFileName(@NonNull String prefix) {
        return prefix + "_" + System.currentTimeMillis() + ".png";
    }

    /**
     * Multiplies each pixel's alpha by its coverage. The coverage array holds one value per
     * pixel of the bitmap, row by row.
     */
    public static void applyPixels(@NonNull Bitmap bitmap, @NonNull int[] coverage) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int n = Math.min(pixels.length, coverage.length);
        for (int i = 0; i < n; i++) {
            int cv = Math.max(0, Math.min(255, coverage[i]));
            int alpha = (pixels[i] >>> 24) * cv / 255;
            pixels[i] = (alpha << 24) | (pixels[i] & 0x00FFFFFF);
        }
        for (int i = n; i < pixels.length; i++) {
            pixels[i] = 0;
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** Exports the bitmap with the mask applied; null when writing fails. */
    @Nullable
    public static File exportMasked(@NonNull Context context, @NonNull Bitmap bitmap,
                                    @NonNull StrokeCanvas mask, @NonNull String fileName) {
        Bitmap source = bitmap;
        if (bitmap.getWidth() != mask.getWidth() || bitmap.getHeight() != mask.getHeight()) {
            source = Bitmap.createScaledBitmap(bitmap, mask.getWidth(), mask.getHeight(), true);
        }
        Bitmap masked = source.copy(Bitmap.Config.ARGB_8888, true);
        if (source != bitmap) {
            source.recycle();
        }
        applyPixels(masked, mask.renderAll());
        File file = exportBitmap(context, masked, fileName);
        masked.recycle();
        return file;
    }

    /** Writes the bitmap as PNG into the cache directory; null when writing fails. */
    @Nullable
    public static File exportBitmap(@NonNull Context context, @NonNull Bitmap bitmap,
                                    @NonNull String fileName) {
        File dir = new File(context.getCacheDir(), "cutout");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
