/*
 * Saves a Bitmap as a PNG in the device's shared Pictures collection and reports the outcome with
 * a toast. saveBitmap picks the route by SDK level. From Android 10 (Q) it inserts a MediaStore
 * row marked pending, streams the compressed bytes into it, then clears the pending flag. Below
 * that it writes a file under a subfolder of the public Pictures directory and broadcasts a
 * media-scan request. Toasts appear only when the context is an Activity, because they are posted
 * through that Activity's UI thread.
 */
package com.prinorex.fansjcc.image;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapSaver {
    /**
     * 显示Toast
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void runOnActivityUiThread(Context context, Runnable action) {
        // Only an Activity offers runOnUiThread, so for any other context, such as an application
        // context, the action is dropped and never runs.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(action);
        }
    }

    /**
     * 保存Bitmap到相册（公共方法）
     * @param context 上下文
     * @param bitmap 要保存的Bitmap
     * @param fileName 文件名
     * @return 是否保存成功
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String fileName) {
        // 确保文件名有正确的扩展名
        if (!fileName.contains(".")) {
            // Both save paths then append "_<current millis>.png", so "poster" is stored as
            // "poster.jpg_<millis>.png" while "a.b" becomes "a.b_<millis>.png".
            fileName += ".jpg";
        }

        // RELATIVE_PATH and IS_PENDING exist only from API 29 (Q), which is why the MediaStore
        // route starts there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用MediaStore API
            return saveBitmapToMediaStore(context, bitmap, fileName);
        } else {
            // Android 10以下使用传统文件存储
            return saveBitmapToPublicDirectory(context, bitmap, fileName);
        }
    }

    /**
     * 保存到公共目录（Android 10以下）
     */
    public static boolean saveBitmapToPublicDirectory(Context context, Bitmap bitmap, String fileName) {
        // Files land in <Pictures>/YourAppName; if that folder is missing and mkdirs fails, the
        // method returns false without showing any toast.
        File picturesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);

        // 创建子目录（可选）
        File appDir = new File(picturesDir, "YourAppName");
        if (!appDir.exists()) {
            if (!appDir.mkdirs()) {
                return false;
            }
        }

        // 创建文件
        String fullFileName = fileName + "_" + System.currentTimeMillis() + ".png";
        File file = new File(appDir, fullFileName);
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored by compress.
            boolean success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The scan runs only after a successful write, so gallery apps index a complete file.
            if (success) {
                // 通知媒体库更新
                scanMediaFile(context, file);
            }
            {
                // The toast is shown for both a true and a false compress result; an IOException
                // skips it.
                showToastOnUiThread(context, success ? "图片已保存至相册" : "图片保存失败");
            }
            return success;
        } catch (IOException e) {
            // Failing to open the file, for example without write access, ends here with false and
            // no toast.
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 使用MediaStore API保存（Android 10+）
     */
    public static boolean saveBitmapToMediaStore(Context context, Bitmap bitmap, String fileName) {
        ContentResolver contentResolver = context.getContentResolver();

        ContentValues contentValues = new ContentValues();
        // Unlike the legacy route, RELATIVE_PATH places the image directly in Pictures with no app
        // subfolder.
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + "_" + System.currentTimeMillis() + ".png");
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

        // 写入完成前标记为待处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // While IS_PENDING is 1 the item is hidden from other apps; the finally block sets it
            // back to 0.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        }

        Uri imageUri = null;
        try {
            imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (imageUri == null) {
                // A null Uri means the row could not be created; the method returns with no toast,
                // and the finally block skips the update because imageUri is null.
                return false;
            }

            // openOutputStream can throw FileNotFoundException, an IOException handled by the
            // catch below.
            try (OutputStream out = contentResolver.openOutputStream(imageUri)) {
                // A null stream or a failed compress shows the failure toast and deletes the
                // inserted row, as an IOException does.
                if (out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    showToastOnUiThread(context, "图片已保存至相册");
                    return true;
                } else {
                    showToastOnUiThread(context, "图片保存失败");
                    contentResolver.delete(imageUri, null, null);
                    // Nulling imageUri stops the finally block from updating the row that was just
                    // deleted.
                    imageUri = null;
                    return false;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (imageUri != null) {
                // Removes the half-written row so no empty entry stays in the collection.
                contentResolver.delete(imageUri, null, null);
            }
            return false;
        } finally {
            // finally also runs after "return true", which is how a successful save clears the
            // pending flag and becomes visible. The cleared ContentValues carry only IS_PENDING
            // into the update.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && imageUri != null) {
                contentValues.clear();
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                contentResolver.update(imageUri, contentValues, null, null);
            }
        }
    }

    /**
     * 在UI线程显示Toast
     */
    public static void showToastOnUiThread(Context context, String message) {
        // A null context shows nothing; a non-null one still needs to be an Activity for the toast
        // to run.
        if (context != null) {
            runOnActivityUiThread(context, () -> showToast(context, message));
        }
    }

    /**
     * 通知媒体库更新
     */
    public static void scanMediaFile(Context context, File file) {
        android.content.Intent mediaScanIntent = new android.content.Intent(
                android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        android.net.Uri contentUri = android.net.Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }
}
