/*
 * Draws a bitmap drawable like a vertical nine-patch. The bitmap is cut into top, middle and
 * bottom slices by the top and bottom ratios from styled attributes, scaled to fill the padded
 * width, and fitted to the padded height. When the ratios, drawable or sizes don't allow this,
 * drawing falls back to the ImageView's own onDraw. A positive corner radius clips the whole view
 * through an outline that onSizeChanged installs, and setCornerRadiusPx reruns that step.
 */
package com.prinorex.fansjcc.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.prinorex.fansjcc.R

class VerticalCapStretchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Bitmap filtering smooths the slices when they are scaled up or down.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        isDither = true
    }
    private val srcRect = Rect()
    private val dstRect = RectF()

    /**
     * Fractions of the bitmap height; slicing is used only when both are above 0 and their sum is
     * below 1.
     */
    private var topCapRatio: Float = 0f
    private var bottomCapRatio: Float = 0f

    /** 四角圆角半径（像素）。0 表示不裁剪。 */
    private var cornerRadiusPx: Float = 0f

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.R0,
            defStyleAttr,
            0,
        )
        topCapRatio = a.getFloat(R.styleable.R0_T0, 0f)
        bottomCapRatio = a.getFloat(R.styleable.R0_S0, 0f)
        cornerRadiusPx = a.getDimension(R.styleable.R0_U0, 0f)
        a.recycle()

        // Only the fallback drawing through super.onDraw uses this scale type; the sliced path
        // draws the bitmap itself.
        scaleType = ImageView.ScaleType.MATRIX
    }

    fun setCornerRadiusPx(value: Float) {
        cornerRadiusPx = value
        // Reruns the outline setup with the current size so the provider is added or removed for
        // the new radius before the outline is invalidated.
        onSizeChanged(width, height, width, height)
        invalidateOutline()
        requestLayout()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Clipping is turned on only for a positive radius on a measured view; otherwise the
        // outline and clipping are both removed.
        if (cornerRadiusPx > 0f && w > 0 && h > 0) {
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadiusPx)
                }
            }
        } else {
            clipToOutline = false
            outlineProvider = null
        }
    }

    private fun extractBitmap(drawable: Drawable?): Bitmap? {
        // Only a BitmapDrawable yields a bitmap; any other drawable is drawn by super.onDraw.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        return null
    }

    private fun syncPaintWith(drawable: Drawable) {
        // Copies the drawable's alpha and color filter so the sliced drawing looks the way the
        // drawable would.
        paint.alpha = drawable.alpha
        paint.colorFilter = drawable.colorFilter
    }

    private fun isStretchable(): Boolean {
        val top = topCapRatio
        val bottom = bottomCapRatio
        return top > 0f && bottom > 0f && (top + bottom) < 1f
    }

    override fun onDraw(canvas: Canvas) {
        if (!isStretchable()) {
            super.onDraw(canvas)
            return
        }

        val drawable = drawable
        if (drawable == null) {
            super.onDraw(canvas)
            return
        }

        val bitmap = extractBitmap(drawable)
        if (bitmap == null) {
            super.onDraw(canvas)
            return
        }

        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom
        val availableWidth = width - paddingLeft - paddingRight
        val availableHeight = height - paddingTop - paddingBottom
        // With no room inside the padding, nothing is drawn at all, not even the fallback.
        if (availableWidth <= 0 || availableHeight <= 0) {
            return
        }

        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            super.onDraw(canvas)
            return
        }

        syncPaintWith(drawable)

        // Example: a bitmap 300 high with ratios 0.2 and 0.1 gives 60 and 30 rows; both lie within
        // 1..100, which leaves 210 rows for the middle.
        val topSrcHeight = (bitmapHeight * topCapRatio).toInt()
        val bottomSrcHeight = (bitmapHeight * bottomCapRatio).toInt()
        // Each cap is limited to a third of the bitmap height; bitmaps under 3 px high use the
        // fallback.
        val maxCap = bitmapHeight / 3
        if (maxCap < 1) {
            super.onDraw(canvas)
            return
        }
        val safeTopSrcHeight = topSrcHeight.coerceIn(1, maxCap)
        val safeBottomSrcHeight = bottomSrcHeight.coerceIn(1, maxCap)
        val finalTopSrcHeight: Int
        val finalBottomSrcHeight: Int
        if (safeTopSrcHeight + safeBottomSrcHeight >= bitmapHeight) {
            finalTopSrcHeight = maxCap
            finalBottomSrcHeight = maxCap
        } else {
            finalTopSrcHeight = safeTopSrcHeight
            finalBottomSrcHeight = safeBottomSrcHeight
        }
        // The middle slice keeps at least one source row.
        val middleSrcHeight = (bitmapHeight - finalTopSrcHeight - finalBottomSrcHeight).coerceAtLeast(1)

        // Every slice uses the width scale, so its proportions hold at the view width. Example: a
        // bitmap 150 wide in 300 px gives scale 2, so the heights above become 120, 420 and 60,
        // which totals 600.
        val scaleX = availableWidth.toFloat() / bitmapWidth.toFloat()
        val topBaseHeight = finalTopSrcHeight * scaleX
        val middleBaseHeight = middleSrcHeight * scaleX
        val bottomBaseHeight = finalBottomSrcHeight * scaleX

        var topDrawHeight = topBaseHeight
        var middleDrawHeight = middleBaseHeight
        var bottomDrawHeight = bottomBaseHeight
        val totalBaseHeight = topDrawHeight + middleDrawHeight + bottomDrawHeight
        val availHeight = availableHeight.toFloat()
        // Extra height goes only to the top and bottom slices, split by their ratios, while the
        // middle keeps its scaled height. Example: 800 available and 600 base leaves 200 extra,
        // giving top 253.3, middle 420 and bottom 126.7.
        if (availHeight >= totalBaseHeight) {
            val extraHeight = availHeight - totalBaseHeight
            val topWeight = topCapRatio
            val bottomWeight = bottomCapRatio
            val weightSum = topWeight + bottomWeight
            val topBonus = if (weightSum > 0.000001f) {
                extraHeight * (topWeight / weightSum)
            } else {
                extraHeight * 0.5f
            }
            val bottomBonus = extraHeight - topBonus
            topDrawHeight += topBonus
            bottomDrawHeight += bottomBonus
        } else {
            // When the view is too short, all three slices shrink by the same factor; 300
            // available against 600 halves each one.
            val shrinkRatio = availHeight / totalBaseHeight
            topDrawHeight *= shrinkRatio
            middleDrawHeight *= shrinkRatio
            bottomDrawHeight *= shrinkRatio
        }

        val totalDrawHeight = topDrawHeight + middleDrawHeight + bottomDrawHeight
        if (totalDrawHeight <= 0.000001f) return

        val topDstTop = paddingTop.toFloat()
        // Rescaling by availHeight/totalDrawHeight makes the three slices end exactly at the
        // bottom padding despite float rounding.
        val topDstBottom = topDstTop + topDrawHeight * availHeight / totalDrawHeight
        val middleDstBottom = topDstBottom + middleDrawHeight * availHeight / totalDrawHeight
        val bottomDstBottom = topDstTop + availHeight
        val clampedMiddleDstBottom = middleDstBottom.coerceAtMost(bottomDstBottom)

        val dstLeft = paddingLeft.toFloat()
        val dstRight = dstLeft + availableWidth.toFloat()

        // Neighbouring slices overlap by one pixel to hide seams.
        val seamOverlap = 1f

        srcRect.set(0, 0, bitmapWidth, finalTopSrcHeight)
        // Each destination edge is clamped to the padded area, so the one-pixel overlap never
        // draws outside it.
        dstRect.set(dstLeft, topDstTop, dstRight, clampToRange(topDstTop, bottomDstBottom, topDstBottom + seamOverlap))
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint)

        srcRect.set(0, finalTopSrcHeight, bitmapWidth, bitmapHeight - finalBottomSrcHeight)
        val middleTop = clampToRange(topDstTop, bottomDstBottom, topDstBottom - seamOverlap)
        val middleBottom = clampToRange(topDstTop, bottomDstBottom, clampedMiddleDstBottom + seamOverlap)
        // A middle or bottom slice that collapses to no height is skipped instead of drawn.
        if (middleBottom - middleTop > 0.0001f) {
            dstRect.set(dstLeft, middleTop, dstRight, middleBottom)
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint)
        }

        srcRect.set(0, bitmapHeight - finalBottomSrcHeight, bitmapWidth, bitmapHeight)
        val bottomTop = clampToRange(topDstTop, bottomDstBottom, clampedMiddleDstBottom - seamOverlap)
        if (bottomDstBottom - bottomTop > 0.0001f) {
            dstRect.set(dstLeft, bottomTop, dstRight, bottomDstBottom)
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint)
        }
    }

    private fun clampToRange(min: Float, max: Float, value: Float): Float {
        return value.coerceIn(min, max)
    }
}
