package com.prinorex.fansjcc.bitmap;

import android.graphics.Matrix;

/**
 * Math on the 9 values of an unrotated image matrix (scale and translate only) that draws a
 * bitmap into a view, and the mapping between view points and mask cells. Insets are given as
 * left, top, right, bottom.
 */
public final class MatrixMath {

    private MatrixMath() {
    }

    /**
     * Writes into values the transform that fits the bitmap, centred, inside the view minus the
     * insets, and returns its scale. Returns 0 and leaves values untouched when the bitmap or the
     * space left is empty.
     */
    public static float computeFitScale(float[] values, int bitmapWidth, int bitmapHeight,
                                        int viewWidth, int viewHeight,
                                        float left, float top, float right, float bottom) {
        float availableWidth = viewWidth - left - right;
        float availableHeight = viewHeight - top - bottom;
        if (bitmapWidth <= 0 || bitmapHeight <= 0 || availableWidth <= 0f || availableHeight <= 0f) {
            return 0f;
        }
        float scale = Math.min(availableWidth / bitmapWidth, availableHeight / bitmapHeight);
        setScaleTranslate(values, scale,
                left + (availableWidth - bitmapWidth * scale) / 2f,
                top + (availableHeight - bitmapHeight * scale) / 2f);
        return scale;
    }

    /**
     * Keeps the drawn image inside the view minus the insets: an axis on which the image is
     * smaller than the space is centred, a larger one may not leave a gap at either edge.
     */
    public static void clampMatrix(float[] values, int bitmapWidth, int bitmapHeight,
                                   int viewWidth, int viewHeight,
                                   float left, float top, float right, float bottom) {
        values[Matrix.MTRANS_X] = clampAxis(values[Matrix.MTRANS_X],
                bitmapWidth * Math.abs(values[Matrix.MSCALE_X]), left, viewWidth - right);
        values[Matrix.MTRANS_Y] = clampAxis(values[Matrix.MTRANS_Y],
                bitmapHeight * Math.abs(values[Matrix.MSCALE_Y]), top, viewHeight - bottom);
    }

    /**
     * Maps a view point to a mask cell (the mask covers the bitmap at maskWidth x maskHeight).
     * Returns false when the point falls outside the image.
     */
    public static boolean viewToImage(float[] values, int bitmapWidth, int bitmapHeight,
                                      int maskWidth, int maskHeight,
                                      float viewX, float viewY, float[] out) {
        float scaleX = values[Matrix.MSCALE_X];
        float scaleY = values[Matrix.MSCALE_Y];
        if (scaleX == 0f || scaleY == 0f || bitmapWidth <= 0 || bitmapHeight <= 0) {
            return false;
        }
        float bitmapX = (viewX - values[Matrix.MTRANS_X]) / scaleX;
        float bitmapY = (viewY - values[Matrix.MTRANS_Y]) / scaleY;
        out[0] = bitmapX * maskWidth / bitmapWidth;
        out[1] = bitmapY * maskHeight / bitmapHeight;
        return out[0] >= 0f && out[0] < maskWidth && out[1] >= 0f && out[1] < maskHeight;
    }

    /** Maps a mask cell back to its view point. */
    public static void imageToView(float[] values, int bitmapWidth, int bitmapHeight,
                                   int maskWidth, int maskHeight,
                                   float imageX, float imageY, float[] out) {
        float bitmapX = maskWidth > 0 ? imageX * bitmapWidth / maskWidth : 0f;
        float bitmapY = maskHeight > 0 ? imageY * bitmapHeight / maskHeight : 0f;
        out[0] = bitmapX * values[Matrix.MSCALE_X] + values[Matrix.MTRANS_X];
        out[1] = bitmapY * values[Matrix.MSCALE_Y] + values[Matrix.MTRANS_Y];
    }

    /** A brush radius in view pixels, in mask cells. */
    public static float brushRadiusInImage(float[] values, int bitmapWidth, int maskWidth,
                                           float viewRadius) {
        float scale = Math.abs(values[Matrix.MSCALE_X]);
        if (scale == 0f || bitmapWidth <= 0) {
            return viewRadius;
        }
        return viewRadius / scale * maskWidth / bitmapWidth;
    }

    private static void setScaleTranslate(float[] values, float scale, float dx, float dy) {
        values[Matrix.MSCALE_X] = scale;
        values[Matrix.MSKEW_X] = 0f;
        values[Matrix.MTRANS_X] = dx;
        values[Matrix.MSKEW_Y] = 0f;
        values[Matrix.MSCALE_Y] = scale;
        values[Matrix.MTRANS_Y] = dy;
        values[Matrix.MPERSP_0] = 0f;
        values[Matrix.MPERSP_1] = 0f;
        values[Matrix.MPERSP_2] = 1f;
    }

    private static float clampAxis(float translate, float size, float start, float end) {
        float space = end - start;
        if (size <= space) {
            return start + (space - size) / 2f;
        }
        return Math.min(start, Math.max(end - size, translate));
    }
}
