/*
 * Encodes a bitmap under a byte limit by lowering quality first and shrinking the image only after
 * that. compressWithOptions repeats one cycle: it encodes, returns if the bytes fit, and otherwise
 * drops quality by 10 down to minQuality. Once quality is at minQuality, it scales both sides by
 * scale, resets quality and tries again, for at most maxAttempts encodes. Scaled copies are
 * created and recycled inside the method, and the caller's bitmap is never recycled here.
 */
package com.prinorex.fansjcc.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapCompressor {

    public static class CompressOptions {
        /**
         * Default limit is 1 MiB, 1048576 bytes; compressToSize replaces it with the caller's
         * limit.
         */
        public int maxSize = 1 * 1024 * 1024;
        public int quality = 85;
        public int minQuality = 50;
        /**
         * Shrinking stops once either side of the current image is at or below this, and scaled
         * sides are never made smaller than it.
         */
        public int maxDimension = 100;
        public float scale = 0.8f;
        public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        /**
         * Counts every encode, whether it followed a quality step or a scale step, so the loop
         * always ends.
         */
        public int maxAttempts = 200;

        public CompressOptions setMaxSize(int sizeInBytes) {
            this.maxSize = sizeInBytes;
            return this;
        }
    }

    /**
     * On success errorMessage is null, and width and height are those of the image actually
     * encoded, which may be a scaled copy. On failure data is null and the numbers are 0.
     */
    public static class CompressResult {
        public byte[] data;
        public int width;
        public int height;
        public int quality;
        public int attempts;
        public String errorMessage;

        public CompressResult(byte[] data, int width, int height, int quality, int attempts) {
            this.data = data;
            this.width = width;
            this.height = height;
            this.quality = quality;
            this.attempts = attempts;
        }

        public CompressResult(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }

    public static CompressResult compressToSize(Bitmap bitmap, int maxSizeInBytes) {
        // Only the limit changes; quality steps, scale and format keep their defaults.
        CompressOptions options = new CompressOptions().setMaxSize(maxSizeInBytes);
        return compressWithOptions(bitmap, options);
    }

    public static CompressResult compressWithOptions(Bitmap originalBitmap, CompressOptions options) {
        if (originalBitmap == null || originalBitmap.isRecycled()) {
            return new CompressResult("Bitmap is null or recycled");
        }

        // A zero or negative limit could never be met, so it is rejected before any encoding.
        if (options.maxSize <= 0) {
            return new CompressResult("Invalid max size");
        }

        byte[] resultData = null;
        // With the defaults, quality runs 85, 75, 65, 55, 50, which is five encodes at full size
        // before the first scale.
        int currentQuality = options.quality;
        int attempts = 0;
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();
        Bitmap currentBitmap = originalBitmap;

        try {
            while (attempts < options.maxAttempts) {
                attempts++;
                resultData = compressBitmap(currentBitmap, currentQuality, options.format);

                if (resultData.length <= options.maxSize) {
                    return new CompressResult(resultData, originalWidth, originalHeight, currentQuality, attempts);
                }

                if (currentQuality > options.minQuality) {
                    currentQuality = Math.max(options.minQuality, currentQuality - 10);
                } else {
                    // The check uses "or", so a 2000x90 image is never shrunk and the loop ends at
                    // quality 50.
                    if (originalWidth <= options.maxDimension || originalHeight <= options.maxDimension) {
                        break;
                    }

                    // The tracked sizes are updated below, so scaling compounds: 1000x800 becomes
                    // 800x640, then 640x512.
                    int newWidth = Math.max(options.maxDimension, (int) (originalWidth * options.scale));
                    int newHeight = Math.max(options.maxDimension, (int) (originalHeight * options.scale));
                    Bitmap newBitmap = Bitmap.createScaledBitmap(currentBitmap, newWidth, newHeight, true);

                    // 严格回收旧图
                    if (currentBitmap != originalBitmap && currentBitmap != newBitmap && !currentBitmap.isRecycled()) {
                        currentBitmap.recycle();
                    }

                    currentBitmap = newBitmap;
                    // From here on these hold the current image's size, so results report the
                    // encoded dimensions.
                    originalWidth = newWidth;
                    originalHeight = newHeight;
                    currentQuality = options.quality;
                }
            }

            // Reached when attempts run out or shrinking stops. The data returned then still
            // exceeds maxSize while errorMessage stays null, so callers must compare the length
            // themselves. The error branch is taken only when no encode ran, as with maxAttempts
            // of 0 or less, or when the last encode was empty.
            if (resultData != null && resultData.length > 0) {
                return new CompressResult(resultData, originalWidth, originalHeight, currentQuality, attempts);
            } else {
                return new CompressResult("压缩失败");
            }

        } catch (Exception e) {
            return new CompressResult("压缩异常: " + e.getMessage());
        } finally {
            // 只回收我们自己创建的那张（即 currentBitmap 不等于原图）
            if (currentBitmap != originalBitmap && !currentBitmap.isRecycled()) {
                currentBitmap.recycle();
            }
        }
    }

    /**
     * Encodes into memory. Lossless formats such as PNG ignore quality, so for them the quality
     * steps only use up attempts before the first scale.
     */
    public static byte[] compressBitmap(Bitmap bitmap, int quality, Bitmap.CompressFormat format) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(format, quality, baos);
        return baos.toByteArray();
    }
}
