/*
 * Draws a decoded resource bitmap with a soft blurred shadow beneath it, scaled to fit the bounds
 * and centered. prepareBitmaps builds the shadow once into static fields that every instance
 * shares, and the constructor calls it so that draw, the intrinsic sizes and the padding getters
 * always find them ready. Shadow opacity follows setAlpha in proportion to its base alpha of 0x33,
 * while the color filter touches only the image.
 */
package com.prinorex.fansjcc.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;

public final class ShadowDrawable extends Drawable {
    /**
     * Static geometry shared by all instances: padding is how far the shadow reaches past the
     * image on the left and top, extra is how far past it on the right and bottom.
     */
    public static int extraBottom;
    public static int extraRight;
    public static Bitmap alphaBitmap;
    public static Bitmap shadowBitmap;
    public static int shadowX;
    public static int shadowY;
    public static int paddingTop;
    public static int paddingLeft;
    public final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public ShadowDrawable(Context context) {
        prepareBitmaps(context.getApplicationContext());
        // Alpha-only bitmaps are painted in the paint's color, so the shadow becomes black at
        // alpha 0x33 (about 20%).
        shadowPaint.setColor(0x33000000);
    }

    public static void prepareBitmaps(Context context) {
        // Later calls return at once, so the bitmaps and geometry are computed once per process.
        if (shadowBitmap != null) {
            return;
        }

        float density = context.getResources().getDisplayMetrics().density;

        shadowBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.S3);

        // Blur is 4dp but at least 1px, because BlurMaskFilter needs a positive radius; at density
        // 2 it is 8px, and the vertical drop is 4px.
        int shadowBlur = Math.max(1, Math.round(4f * density));
        int shadowHOff = Math.round(0f * density);
        int shadowVOff = Math.round(2f * density);

        Paint alphaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        alphaPaint.setMaskFilter(new BlurMaskFilter(shadowBlur, BlurMaskFilter.Blur.NORMAL));

        int[] offset = new int[2];
        // extractAlpha returns a bitmap enlarged by the blur, and offset gets its top-left
        // relative to the source, e.g. (-8, -8) for an 8px blur.
        alphaBitmap = shadowBitmap.extractAlpha(alphaPaint, offset);

        // Continuing the example with the 4px drop: shadowX = -8, shadowY = -4, so paddingLeft = 8
        // and paddingTop = 4.
        shadowX = offset[0] + shadowHOff;
        shadowY = offset[1] + shadowVOff;

        paddingLeft = Math.max(0, -shadowX);
        paddingTop = Math.max(0, -shadowY);

        // For a 100x100 image the alpha bitmap is 116x116, giving extraRight = -8 + 116 - 100 = 8
        // and extraBottom = -4 + 116 - 100 = 12.
        extraRight = Math.max(0, shadowX + alphaBitmap.getWidth() - shadowBitmap.getWidth());
        extraBottom = Math.max(0, shadowY + alphaBitmap.getHeight() - shadowBitmap.getHeight());

    }

    public static int getExtraBottom() {
        return extraBottom;
    }

    public static int getPaddingLeft() {
        return paddingLeft;
    }

    public static int getExtraRight() {
        return extraRight;
    }

    public static int getPaddingTop() {
        return paddingTop;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();

        float cardWidth = shadowBitmap.getWidth() + paddingLeft + extraRight;
        float cardHeight = shadowBitmap.getHeight() + paddingTop + extraBottom;
        // Returning on zero card size or empty bounds avoids dividing by zero in the scale.
        if (cardWidth <= 0 || cardHeight <= 0 || bounds.isEmpty()) {
            return;
        }

        // Scale the image plus its shadow to fit the bounds, keeping the aspect ratio, and center it.
        float scale = Math.min(bounds.width() / cardWidth, bounds.height() / cardHeight);
        // With a 116x116 card in 300x232 bounds, scale = min(2.59, 2) = 2, drawLeft = (300 - 232)
        // / 2 + 8 * 2 = 50 and drawTop = 0 + 4 * 2 = 8.
        float drawLeft = bounds.left + (bounds.width() - cardWidth * scale) / 2f + paddingLeft * scale;
        float drawTop = bounds.top + (bounds.height() - cardHeight * scale) / 2f + paddingTop * scale;

        // Same example: the shadow spans from (50 - 16, 8 - 8) = (34, 0) to (34 + 232, 0 + 232),
        // filling the centered card.
        Rect shadowRect = new Rect(
                Math.round(drawLeft + shadowX * scale),
                Math.round(drawTop + shadowY * scale),
                Math.round(drawLeft + (shadowX + alphaBitmap.getWidth()) * scale),
                Math.round(drawTop + (shadowY + alphaBitmap.getHeight()) * scale));
        // The shadow is painted first so the image covers it.
        canvas.drawBitmap(alphaBitmap, null, shadowRect, shadowPaint);

        Rect imageRect = new Rect(
                Math.round(drawLeft),
                Math.round(drawTop),
                Math.round(drawLeft + shadowBitmap.getWidth() * scale),
                Math.round(drawTop + shadowBitmap.getHeight() * scale));
        canvas.drawBitmap(shadowBitmap, null, imageRect, imagePaint);
    }

    @Override
    public int getIntrinsicHeight() {
        return shadowBitmap.getHeight() + paddingTop + extraBottom;
    }

    @Override
    public int getIntrinsicWidth() {
        return shadowBitmap.getWidth() + paddingLeft + extraRight;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        imagePaint.setAlpha(alpha);
        // Shadow alpha is scaled from its base 0x33, e.g. alpha 128 gives round(51 * 128 / 255) =
        // 26.
        shadowPaint.setAlpha(Math.round(0x33 * alpha / 255f));
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        imagePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }


}
