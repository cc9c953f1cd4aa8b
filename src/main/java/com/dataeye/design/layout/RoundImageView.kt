/*
 * Draws an image view with rounded corners, using one radius for all corners or a separate radius
 * per corner, set from XML attributes or the two setters. After every change, checkUniformRadius
 * sets a flag saying whether all eight radius values match, and both setupClipping and draw act on
 * that flag. Equal positive radii are rounded by an outline clip, so draw leaves them to the
 * framework. Differing radii are handled in draw, which paints the image into an offscreen layer
 * and then erases each corner's outer wedge.
 */
package com.dataeye.design.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

import androidx.appcompat.widget.AppCompatImageView

import com.dataeye.design.R

import kotlin.math.min

/**
 * 自定义图片视图，支持统一圆角和各角独立圆角
 */
class RoundImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Holds each corner's radius twice, as x and y, at indexes 0, 2, 4 and 6 for left-top,
     * right-top, right-bottom and left-bottom; only the even entries are read when drawing.
     */
    private val radii = FloatArray(8)
    private val clipPath = Path()
    private val clipRectF = RectF()
    /**
     * Plain paint passed to saveLayer in draw; it adds no effect of its own when the layer is
     * merged back.
     */
    private val layerPaint = Paint()
    /**
     * DST_OUT removes layer pixels wherever this fill is drawn, so only its full alpha matters,
     * not the white color.
     */
    private val cornerErasePaint = Paint().apply {
        isAntiAlias = true
        color = 0xFFFFFFFF.toInt()
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }
    /**
     * Starts true, so a view built without attributes, whose radii stay zero, counts as uniform
     * and draws normally.
     */
    private var isUniformRadius = true
    private var uniformRadius = 0f

    // 圆角位置枚举
    enum class Corner {
        LEFT_TOP, RIGHT_TOP, RIGHT_BOTTOM, LEFT_BOTTOM
    }

    init {
        radii.fill(0f)
        attrs?.let { parseAttrs(it) }
        setupClipping()
    }

    /**
     * Compares every entry with the first and keeps uniformRadius only in the uniform case; e.g.
     * all radii 12 gives true and 12, while 12 on the top corners and 0 below gives false and 0.
     */
    private fun checkUniformRadius() {
        val firstRadius = radii[0]
        isUniformRadius = radii.all { it == firstRadius }
        uniformRadius = if (isUniformRadius) firstRadius else 0f
    }

    /**
     * 绘制圆角（通过擦除圆角外区域实现）
     */
    private fun drawCorner(
            canvas: Canvas,
            centerX: Float,
            centerY: Float,
            cornerRadius: Float,
            corner: Corner
    ) {
        // Each branch traces the area between the view corner and its arc: two straight edges meet
        // at the corner, then a quarter arc with a negative sweep returns to the start point, and
        // close seals the shape before it is erased.
        val path = Path()

        when (corner) {
            Corner.LEFT_TOP -> {
                path.moveTo(0f, cornerRadius)
                path.lineTo(0f, 0f)
                path.lineTo(cornerRadius, 0f)
                val arcRect = RectF(
                        0F, 0F,
                        2 * cornerRadius, 2 * cornerRadius
                )
                // Starts at the arc's top point (r, 0), where the last line ended, and sweeps 90
                // degrees counterclockwise to (0, r), where the path began.
                path.arcTo(arcRect, -90f, -90f)
            }

            Corner.RIGHT_TOP -> {
                val w = width.toFloat()
                path.moveTo(w - cornerRadius, 0f)
                path.lineTo(w, 0f)
                path.lineTo(w, cornerRadius)
                val arcRect = RectF(
                        w - 2 * cornerRadius, 0F,
                        w, 2 * cornerRadius
                )
                path.arcTo(arcRect, 0f, -90f)
            }

            Corner.RIGHT_BOTTOM -> {
                val w = width.toFloat()
                val h = height.toFloat()
                path.moveTo(w, h - cornerRadius)
                path.lineTo(w, h)
                path.lineTo(w - cornerRadius, h)
                val arcRect = RectF(
                        w - 2 * cornerRadius,h - 2 * cornerRadius,
                        w, h
                )
                path.arcTo(arcRect, 90f, -90f)
            }

            Corner.LEFT_BOTTOM -> {
                val h = height.toFloat()
                path.moveTo(cornerRadius, h)
                path.lineTo(0f, h)
                path.lineTo(0f, h - cornerRadius)
                val arcRect = RectF(
                        0F, h - 2 * cornerRadius,
                        2 * cornerRadius, h
                )

                path.arcTo(arcRect, 180f, -90f)
            }
        }

        path.close()
        canvas.drawPath(path, cornerErasePaint)
    }


    /**
     * 判断是否有任意圆角
     */
    private fun hasRoundCorners(): Boolean {
        return radii.any { radius -> radius > 0 }
    }

    private fun parseAttrs(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)

        // A corner attribute left out reads as -1, so setRadiusForCorner falls back to sd_radius;
        // e.g. sd_radius 8 px with only sd_radius_left_top 0 gives a sharp left-top corner and 8
        // px elsewhere.
        val defaultRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_sd_radius, 0).toFloat()
        val leftTopRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_sd_radius_left_top, -1).toFloat()
        val rightTopRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_sd_radius_right_top, -1).toFloat()
        val rightBottomRadius =
            a.getDimensionPixelSize(R.styleable.RoundImageView_sd_radius_right_bottom, -1).toFloat()
        val leftBottomRadius =
            a.getDimensionPixelSize(R.styleable.RoundImageView_sd_radius_left_bottom, -1).toFloat()

        setRadiusForCorner(leftTopRadius, defaultRadius, 0)
        setRadiusForCorner(rightTopRadius, defaultRadius, 2)
        setRadiusForCorner(rightBottomRadius, defaultRadius, 4)
        setRadiusForCorner(leftBottomRadius, defaultRadius, 6)

        a.recycle()
        checkUniformRadius()
    }

    private fun setRadiusForCorner(specificRadius: Float, defaultRadius: Float, startIndex: Int) {
        val radius = if (specificRadius != -1f) specificRadius else defaultRadius
        radii[startIndex] = radius
        radii[startIndex + 1] = radius
    }

    /**
     * Only equal positive radii use outline clipping, which rounds all corners with one radius;
     * otherwise clipping is switched off, so the layer erase in draw does all the rounding.
     */
    private fun setupClipping() {
        if (isUniformRadius && uniformRadius > 0) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, uniformRadius)
                }
            }
            clipToOutline = true
        } else {
            clipToOutline = false
        }
    }

    override fun draw(canvas: Canvas) {
        // Uniform radii are already handled by the outline clip, and all-zero radii need no
        // rounding, so both cases draw normally.
        if (isUniformRadius || !hasRoundCorners()) {
            super.draw(canvas)
            return
        }

        val w = width.toFloat()
        val h = height.toFloat()
        // The offscreen layer is needed so DST_OUT erases only this view's pixels, not whatever
        // was drawn beneath it on the canvas.
        val saveCount = canvas.saveLayer(RectF(0f, 0f, w, h), layerPaint)

        super.draw(canvas) // 绘制原始图片

        // Clamps each radius to half the shorter side so arcs from opposite corners cannot
        // overlap; e.g. a 200x100 px view with a radius of 80 draws a radius of 50.
        val maxRadius = minOf(w, h) / 2f
        val leftTopRadius = min(radii[0], maxRadius)
        val rightTopRadius = min(radii[2], maxRadius)
        val rightBottomRadius = min(radii[4], maxRadius)
        val leftBottomRadius = min(radii[6], maxRadius)

        if (leftTopRadius > 0) {
            drawCorner(canvas, 0f, 0f, leftTopRadius, Corner.LEFT_TOP)
        }
        if (rightTopRadius > 0) {
            drawCorner(canvas, w, 0f, rightTopRadius, Corner.RIGHT_TOP)
        }
        if (rightBottomRadius > 0) {
            drawCorner(canvas, w, h, rightBottomRadius, Corner.RIGHT_BOTTOM)
        }
        if (leftBottomRadius > 0) {
            drawCorner(canvas, 0f, h, leftBottomRadius, Corner.LEFT_BOTTOM)
        }

        // Merges the erased layer back onto the canvas.
        canvas.restoreToCount(saveCount)
    }

    /**
     * 动态设置四个角的圆角
     */
    fun setRoundRadii(lt: Float, rt: Float, rb: Float, lb: Float) {
        // Writes both halves of each pair, then refreshes the flag, the clipping mode and the
        // drawing, in that order.
        radii[0] = lt; radii[1] = lt;
        radii[2] = rt; radii[3] = rt;
        radii[4] = rb; radii[5] = rb;
        radii[6] = lb; radii[7] = lb;
        checkUniformRadius()
        setupClipping()
        invalidate()
    }

    /**
     * 设置统一圆角
     */
    fun setRoundRadius(r: Float) {
        // Equal radii always take the outline path, and a value of 0 turns clipping off.
        radii.fill(r)
        checkUniformRadius()
        setupClipping()
        invalidate()
    }
}
