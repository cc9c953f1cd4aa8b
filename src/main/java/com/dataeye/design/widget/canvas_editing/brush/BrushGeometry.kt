/*
 * Turns brush points in canvas space into paths, lengths, padded bounding boxes and a local frame
 * for a stroke. Straight mode reduces a stroke to its first and last points throughout, while
 * curve mode keeps every point as a polyline. strokeBoundsPad feeds boundingRectForPoints, which
 * feeds the axis-aligned local geometry; straight strokes instead get a tight box around the
 * segment plus a rotation angle. The object holds no state.
 */
package com.dataeye.design.widget.canvas_editing.brush

import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.atan2
import kotlin.math.hypot

object BrushGeometry {
    /**
     * The frame is in canvas coordinates, rotation is in degrees (0 for the axis-aligned case),
     * scale is 1 on both paths built here, and localPoints are relative to the frame.
     */
    data class LocalGeometryResult(
        val frame: RectF,
        val rotation: Float,
        val scale: Float,
        val localPoints: List<PointF>,
    )

    /**
     * Straight joins only the first and last points; other modes draw through every point, and a
     * single point yields a bare moveTo.
     */
    @JvmStatic
    fun pathForPoints(points: List<PointF>, mode: BrushLineMode): Path {
        val path = Path()
        if (points.isEmpty()) return path
        path.moveTo(points[0].x, points[0].y)
        if (mode == BrushLineMode.Straight) {
            if (points.size > 1) {
                val last = points.last()
                path.lineTo(last.x, last.y)
            }
        } else {
            for (i in 1 until points.size) {
                path.lineTo(points[i].x, points[i].y)
            }
        }
        return path
    }

    /**
     * Straight strokes become fresh copies of their endpoints, so (0,0),(5,1),(9,9) gives
     * (0,0),(9,9); curve strokes return the same list instance.
     */
    @JvmStatic
    fun normalizeCanvasPointsForMode(points: List<PointF>, mode: BrushLineMode): List<PointF> {
        if (points.isEmpty()) return emptyList()
        if (mode != BrushLineMode.Straight) return points
        if (points.size == 1) return listOf(PointF(points[0].x, points[0].y))
        val s = points[0]
        val e = points[points.size - 1]
        return listOf(PointF(s.x, s.y), PointF(e.x, e.y))
    }

    /**
     * Straight measures the chord, curve sums the segments: (0,0),(3,4),(3,0) gives 3 straight but
     * 5+4=9 curved.
     */
    @JvmStatic
    fun strokeLength(points: List<PointF>, mode: BrushLineMode): Float {
        if (points.size < 2) return 0f
        if (mode == BrushLineMode.Straight) {
            val s = points[0]
            val e = points[points.size - 1]
            return hypot((e.x - s.x).toDouble(), (e.y - s.y).toDouble()).toFloat()
        }
        var length = 0f
        for (i in 1 until points.size) {
            val prev = points[i - 1]
            val cur = points[i]
            length += hypot((cur.x - prev.x).toDouble(), (cur.y - prev.y).toDouble()).toFloat()
        }
        return length
    }

    /**
     * One point, or points whose measured length is under 2, fail.
     */
    @JvmStatic
    fun validateStroke(points: List<PointF>, mode: BrushLineMode): Boolean {
        if (points.size < 2) return false
        return strokeLength(points, mode) >= 2f
    }

    /**
     * The result is floored at 1, and null, recycled or zero-height bitmaps are skipped, so
     * 200x100 gives 2 while a lone 50x100 leaves 1.
     */
    @JvmStatic
    fun maxTextureAspect(bitmaps: List<Bitmap?>?): Float {
        if (bitmaps.isNullOrEmpty()) return 1f
        var best = 1f
        for (bmp in bitmaps) {
            if (bmp == null || bmp.isRecycled || bmp.height <= 0) continue
            best = maxOf(best, bmp.width.toFloat() / bmp.height.toFloat())
        }
        return best
    }

    /** 画布点 → 线段 AABB（含线宽余量） */
    @JvmStatic
    @JvmOverloads
    fun boundingRectForPoints(points: List<PointF>, mode: BrushLineMode, lineWidth: Float, brushType: Int = 0, scale: Float = 1f): RectF {
        if (points.isEmpty()) return RectF()
        val path = pathForPoints(points, mode)
        val bounds = RectF()
        path.computeBounds(bounds, true)
        val pad = strokeBoundsPad(lineWidth, brushType, scale)
        val rect = RectF(
            bounds.left - pad,
            bounds.top - pad,
            bounds.right + pad,
            bounds.bottom + pad,
        )
        // A side shorter than max(lineWidth, 4) grows equally on both ends, keeping the box
        // centred.
        val minSide = maxOf(lineWidth, 4f)
        if (rect.width() < minSide) {
            val inc = (minSide - rect.width()) * 0.5f
            rect.left -= inc
            rect.right += inc
        }
        if (rect.height() < minSide) {
            val inc = (minSide - rect.height()) * 0.5f
            rect.top -= inc
            rect.bottom += inc
        }
        return rect
    }

    /**
     * 将画布空间笔触点转换到局部空间，并得到 frame/rotation/scale。
     */
    @JvmStatic
    @JvmOverloads
    fun applyLocalBrushGeometryFromCanvasPoints(
        canvasPoints: List<PointF>,
        mode: BrushLineMode,
        lineWidth: Float,
        brushType: Int = 0,
        scale: Float = 1f,
    ): LocalGeometryResult {
        // Other cases use the padded axis-aligned box, with points shifted by its top-left corner.
        if (mode == BrushLineMode.Straight && canvasPoints.size >= 2 && brushType != 1) {
            return applyStraightLineGeometry(canvasPoints, lineWidth, brushType, scale)
        }
        val frame = boundingRectForPoints(canvasPoints, mode, lineWidth, brushType, scale)
        val localPoints = canvasPoints.map { p ->
            PointF(p.x - frame.left, p.y - frame.top)
        }
        return LocalGeometryResult(frame, 0f, 1f, localPoints)
    }

    private fun applyStraightLineGeometry(
        points: List<PointF>,
        lineWidth: Float,
        brushType: Int,
        scale: Float,
    ): LocalGeometryResult {
        // This builds an unrotated box one line width longer than the segment and one line width
        // tall, centred on the midpoint: (0,0)→(30,40) with width 10 gives frame (-15,15,45,25),
        // points (5,5),(55,5), angle ≈53.13°.
        val start = points.first()
        val end = points.last()
        val dx = end.x - start.x
        val dy = end.y - start.y
        val segmentLength = hypot(dx.toDouble(), dy.toDouble()).toFloat()
        val absW = maxOf(lineWidth, 1f)
        val halfLineWidth = if (brushType == 1) {
            strokeBoundsPad(lineWidth, brushType, scale)
        } else {
            absW * 0.5f
        }

        val borderThickness = halfLineWidth * 2f
        val outputWidth = maxOf(segmentLength + borderThickness, borderThickness)
        val outputHeight = borderThickness

        val centerX = 0.5f * (start.x + end.x)
        val centerY = 0.5f * (start.y + end.y)
        val frame = RectF(
            centerX - outputWidth * 0.5f,
            centerY - outputHeight * 0.5f,
            centerX + outputWidth * 0.5f,
            centerY + outputHeight * 0.5f,
        )

        val localPoints = listOf(
            PointF(halfLineWidth, outputHeight * 0.5f),
            PointF(halfLineWidth + segmentLength, outputHeight * 0.5f),
        )

        // This is the segment direction in degrees, in the range -180..180.
        val angle = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())).toFloat()
        return LocalGeometryResult(frame, angle, 1f, localPoints)
    }

    /** 包围盒外扩：线宽（至少 4）取半再加 2；brushType 为 1 时半线宽按 hypot(scale, 1) 放大 */
    @JvmStatic
    @JvmOverloads
    fun strokeBoundsPad(lineWidth: Float, brushType: Int = 0, scale: Float = 1f): Float {
        // For example, lineWidth 20 gives 12, and lineWidth 2 is lifted to 4 and gives 4; with
        // brushType 1 and scale 1, 20 gives ≈16.14.
        val absLw = maxOf(lineWidth, 4f)
        if (brushType == 1) {
            val s = maxOf(scale, 0.001f)
            return absLw * 0.5f * hypot(s.toDouble(), 1.0).toFloat() + 2f
        }
        return absLw * 0.5f + 2f
    }
}
