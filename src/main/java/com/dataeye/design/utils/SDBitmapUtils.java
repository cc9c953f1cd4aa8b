/*
 * Helpers that shrink bitmaps and write them as JPEG files. A bitmap can be scaled by a factor or
 * have its quality lowered to a KB limit. A file can also be decoded downsampled to a requested
 * size at 16 bits per pixel. The writing paths all end in saveToFile. loadWithSizeControl returns
 * a Bitmap instead and gets its sample size from calculateInSampleSize.
 */
package com.dataeye.design.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SDBitmapUtils {

    // 计算采样率（用于图片缩放）
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The sample size doubles while the halved dimensions, divided by it, are still at least
        // the requested size. Example: 4000x3000 asking 1000x1000 halves to 2000x1500. The loop
        // doubles to 2, then 1500 / 2 = 750 falls under 1000, so 2 is returned and the decode
        // comes out at about 2000x1500.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    // 1. 比例压缩（等比例缩放）
    public static File compressByScale(Bitmap bitmap, float scale, String fileName, Context context) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Passing true filters the scaled pixels for smoother output. Example: a scale of 0.5 on
        // an 800x600 bitmap gives 400x300.
        Bitmap scaledBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.getWidth(),
                bitmap.getHeight(),
                matrix,
                true
        );
        return saveBitmap(scaledBitmap, fileName, context);
    }

    // 2. 质量压缩（降低JPEG质量）
    public static File compressToFile(Bitmap bitmap, int maxSizeKB, String fileName, Context context) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Qualities tried are 100, 90, 80 and so on down to 10, with KB truncated by integer
        // division. The loop ends once the encode fits maxSizeKB or quality reaches 10, so an
        // image still too large at 10 is saved as it is.
        int quality = 100;

        // 初始尝试最高质量
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

        // 循环降低质量直到满足大小限制
        while (outputStream.toByteArray().length / 1024 > maxSizeKB && quality > 10) {
            outputStream.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }

        return saveToFile(outputStream.toByteArray(), fileName, context);
    }

    // 3. 降采样加载（精确控制内存）
    public static Bitmap loadWithSizeControl(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 只读取尺寸

        // With inJustDecodeBounds set, this call only fills outWidth and outHeight, and its
        // returned bitmap is not kept.
        BitmapFactory.decodeFile(path, options);

        // 计算采样率
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565; // 降低色彩深度

        return BitmapFactory.decodeFile(path, options);
    }

    // 保存图形方法
    public static File saveBitmap(Bitmap bitmap, String fileName, Context context) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 100 keeps as much detail as JPEG allows; file size is not limited here.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        return saveToFile(outputStream.toByteArray(), fileName, context);
    }

    // 文件保存通用方法
    private static File saveToFile(byte[] data, String fileName, Context context) {
        // Falls back to internal storage when external storage is unavailable. A failure is
        // logged and null is returned, so a non-null result means the bytes were written.
        File file = null;
        try {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null || !dir.exists()) {
                dir = context.getFilesDir(); // 备用存储
            }

            file = new File(dir, fileName);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(data);
                fos.flush();
            }
            Log.d("BitmapUtils", "File saved: " + file.getAbsolutePath());
        } catch (IOException e) {
            Log.e("BitmapUtils", "Save failed: " + e.getMessage());
            file = null;
        }
        return file;
    }
}
