/*
 * Shrinks a bitmap toward a size budget in KB and writes it as a JPEG file. compressToFile first
 * downsamples by a power-of-two sample size, estimated at 4 bytes per pixel. It then lowers JPEG
 * quality in steps of 5 until the bytes fit or quality runs low. saveToFile writes the result to
 * the app's pictures directory, or to internal storage if that directory is missing.
 */
package com.dataeye.design.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SDBitmapCompressor {

    // 根据目标大小压缩质量
    private static File compressByQuality(Context context, Bitmap bitmap, String fileName, int maxSizeKB) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 90;

        // Quality drops after each encode, and size / 1024 truncates to whole KB. Example with
        // maxSizeKB 200: quality 90 gives 350 KB, 85 gives 180 KB, then the loop stops and the
        // quality-85 bytes are saved.
        do {
            outputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            quality -= 5;
        } while (outputStream.size() / 1024 > maxSizeKB && quality > 10);

        return saveToFile(context, outputStream.toByteArray(), fileName);
    }

    // 智能压缩到指定大小
    public static File compressToFile(Context context, Bitmap bitmap, String fileName, int maxSizeKB) {
        // 先按采样率快速减小尺寸
        bitmap = resizeBySampleSize(bitmap, maxSizeKB * 1024);

        // 再按质量精细压缩
        return compressByQuality(context, bitmap, fileName, maxSizeKB);
    }

    // 通过采样率快速减小尺寸
    private static Bitmap resizeBySampleSize(Bitmap bitmap, long targetSizeBytes) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int sampleSize = 1;

        long currentSize = width * height * 4; // 最大可能的内存占用
        // Example: a 1000x1000 bitmap is estimated at 4,000,000 bytes. With a 100 KB target of
        // 102,400 bytes, the sample size goes 1, 2, 4, 8 and stops at 8, because 4,000,000 / 64 =
        // 62,500 fits.
        while (currentSize / (sampleSize * sampleSize) > targetSizeBytes) {
            sampleSize *= 2;
        }

        // 应用采样率
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The bitmap is re-encoded at quality 100 so BitmapFactory can decode it again with
        // inSampleSize applied.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] data = outputStream.toByteArray();
        return BitmapFactory.decodeByteArray(
                data,
                0,
                data.length, 
                options
        );
    }

    // 保存文件通用方法
    private static File saveToFile(Context context, byte[] data, String fileName) {
        File file = null;
        try {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null || !dir.exists()) {
                dir = context.getFilesDir();
            }

            file = new File(dir, fileName);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(data);
                fos.flush();
            }
        } catch (IOException e) {
            Log.e("BitmapUtils", "Save failed: " + e.getMessage());
            // A partly written file is removed and null is returned, so the caller gets either a
            // complete file or null.
            if (file != null) {
                file.delete();
            }
            file = null;
        }
        return file;
    }
}
