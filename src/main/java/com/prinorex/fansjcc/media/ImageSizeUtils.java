/*
 * Reads an image file's pixel width and height without decoding its pixels, by asking
 * BitmapFactory for bounds only. If anything in that step throws, it logs the path and returns a
 * 0×0 Size.
 */
package com.prinorex.fansjcc.media;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.Size;

public class ImageSizeUtils {
    public static Size getImageSize(String imagePath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            int width = options.outWidth;
            int height = options.outHeight;
            return new Size(width, height);
        } catch (Exception e) {
            Log.e("ImageRatioUtils", "获取图片尺寸失败: " + imagePath, e);
            return new Size(0, 0);
        }
    }
}
