/*
 * Renders a ViewGroup into a new ARGB_8888 bitmap of the given or current laid-out size. The
 * bitmap is filled white first, so transparent areas come out white. A zero or negative size, such
 * as before layout, returns null.
 */
package com.prinorex.fansjcc.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

public class ViewCapture {

    public static Bitmap captureView(ViewGroup target) {
        return captureViewOfSize(target, target.getWidth(), target.getHeight());
    }

    public static Bitmap captureViewOfSize(ViewGroup target, int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        target.draw(canvas);
        return bitmap;
    }
}
