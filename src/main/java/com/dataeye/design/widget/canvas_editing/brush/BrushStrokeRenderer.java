/*
 * Draws a brush stroke from a list of points, either onto a new bitmap or onto a canvas the caller
 * gives. drawStrokeOnCanvas keeps the usable textures, builds the path with
 * BrushGeometry.pathForPoints, and then hands it to drawStamps or drawLine.
 * strokeImageForLocalPoints only wraps that call with a fresh ARGB bitmap. The class keeps no
 * state: each call makes its own Paint, PathMeasure and buffers, and drawStamp rotates the canvas
 * once for each stamp and restores it afterwards.
 */
package com.dataeye.design.widget.canvas_editing.brush;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a brush stroke. drawType 1 stamps the textures one after another along the path (each
 * stamp lineWidth high, as wide as its texture's aspect gives, turned with the path); drawType 0
 * draws a line of lineWidth filled with the first texture, or with fallbackColor when there is no
 * texture.
 */
public final class BrushStrokeRenderer {

    private BrushStrokeRenderer() {
    }

    public static Bitmap strokeImageForLocalPoints(List<PointF> points, BrushLineMode lineMode,
                                                   List<Bitmap> brushBitmaps, float lineWidth,
                                                   int fallbackColor, int width, int height, int drawType) {
        // Math.max(1, ...) keeps the bitmap at least 1x1, because createBitmap throws on a zero or
        // negative size. Points outside the bitmap are clipped away.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        drawStrokeOnCanvas(new Canvas(bitmap), points, lineMode, brushBitmaps, lineWidth, fallbackColor, drawType);
        return bitmap;
    }

    public static void drawStrokeOnCanvas(Canvas canvas, List<PointF> points, BrushLineMode lineMode,
                                          List<Bitmap> brushBitmaps, float lineWidth,
                                          int fallbackColor, int drawType) {
        // Null or empty points, or a width of zero or less, draw nothing, so a bitmap from
        // strokeImageForLocalPoints stays fully transparent.
        if (points == null || points.isEmpty() || lineWidth <= 0f) {
            return;
        }
        List<Bitmap> textures = usableTextures(brushBitmaps);
        Path path = BrushGeometry.pathForPoints(points, lineMode);
        // drawType 1 with no usable texture falls through to drawLine, which then paints with
        // fallbackColor. Any drawType other than 1 also draws a line.
        if (drawType == 1 && !textures.isEmpty()) {
            drawStamps(canvas, path, points.get(0), textures, lineWidth);
        } else {
            drawLine(canvas, path, points, textures, lineWidth, fallbackColor);
        }
    }

    /**
     * Keeps only bitmaps that are non-null, not recycled and of positive size. Later steps divide
     * by texture height and rely on that height never being zero.
     */
    private static List<Bitmap> usableTextures(List<Bitmap> bitmaps) {
        List<Bitmap> list = new ArrayList<>();
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                    list.add(bitmap);
                }
            }
        }
        return list;
    }

    private static void drawLine(Canvas canvas, Path path, List<PointF> points, List<Bitmap> textures,
                                 float lineWidth, int fallbackColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStrokeWidth(lineWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (textures.isEmpty()) {
            paint.setColor(fallbackColor);
        } else {
            Bitmap texture = textures.get(0);
            BitmapShader shader = new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            Matrix matrix = new Matrix();
            // Scales the shader so one tile is exactly lineWidth high. For example, a 64 px high
            // texture with lineWidth 16 gets scale 0.25. REPEAT tiles in canvas coordinates, so
            // the pattern does not turn along the path.
            float scale = lineWidth / texture.getHeight();
            matrix.setScale(scale, scale);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
        }
        // A single point is drawn as a filled dot of diameter lineWidth rather than by stroking
        // the path.
        if (points.size() == 1) {
            paint.setStyle(Paint.Style.FILL);
            PointF p = points.get(0);
            canvas.drawCircle(p.x, p.y, lineWidth / 2f, paint);
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }

    /**
     * Stamps textures in list order along every contour. One index runs across all contours, so
     * the texture cycle goes on from one contour to the next.
     */
    private static void drawStamps(Canvas canvas, Path path, PointF start, List<Bitmap> textures, float lineWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        PathMeasure measure = new PathMeasure(path, false);
        float[] pos = new float[2];
        float[] tan = new float[2];
        RectF dst = new RectF();
        int index = 0;
        boolean drawn = false;
        // do/while measures the first contour before nextContour moves to the following one.
        do {
            float length = measure.getLength();
            float distance = 0f;
            while (distance <= length) {
                Bitmap texture = textures.get(index % textures.size());
                // Stamp width keeps the texture's aspect at lineWidth height. For example, a
                // 200x100 texture at lineWidth 30 gives a stamp 60 wide.
                float stampWidth = lineWidth * texture.getWidth() / texture.getHeight();
                // Samples the centre of each stamp, clamped to the contour end, so the last stamp
                // may run past the end. Trace with length 100 and stamp width 60: the first centre
                // is at 30, the second at min(90, 100) = 90, then distance 120 ends the loop. A
                // zero-length contour makes getPosTan return false, so nothing is stamped on it.
                if (!measure.getPosTan(Math.min(distance + stampWidth / 2f, length), pos, tan)) {
                    break;
                }
                // The tangent angle in degrees turns each stamp to follow the path direction.
                drawStamp(canvas, texture, pos[0], pos[1], (float) Math.toDegrees(Math.atan2(tan[1], tan[0])),
                        stampWidth, lineWidth, dst, paint);
                drawn = true;
                index++;
                distance += stampWidth;
            }
        } while (measure.nextContour());
        // When no contour gave a stamp (for example, every contour has zero length), one unrotated
        // stamp of the first texture is drawn at the first point.
        if (!drawn) {
            Bitmap texture = textures.get(0);
            drawStamp(canvas, texture, start.x, start.y, 0f,
                    lineWidth * texture.getWidth() / texture.getHeight(), lineWidth, dst, paint);
        }
    }

    /**
     * save/restoreToCount limits the rotation to this one stamp. dst and paint are reused by the
     * caller across stamps.
     */
    private static void drawStamp(Canvas canvas, Bitmap texture, float cx, float cy, float degrees,
                                  float width, float height, RectF dst, Paint paint) {
        int save = canvas.save();
        canvas.rotate(degrees, cx, cy);
        dst.set(cx - width / 2f, cy - height / 2f, cx + width / 2f, cy + height / 2f);
        canvas.drawBitmap(texture, null, dst, paint);
        canvas.restoreToCount(save);
    }
}
