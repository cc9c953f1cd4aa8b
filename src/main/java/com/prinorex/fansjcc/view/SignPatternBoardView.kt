/*
 * A signature pad that builds one smoothed Path from touch input and draws it with a fixed rounded
 * stroke, both on screen in onDraw and off screen in captureBitmap. A down event starts a new
 * subpath and reports true through onContentChanged. Move events add quadratic segments once the
 * finger has moved far enough, and up or cancel finish the stroke. clear() empties the path and
 * reports false, so hosts can enable or disable actions from that callback.
 */
package com.prinorex.fansjcc.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import kotlin.math.abs

class SignPatternBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = SDDisplayHelper.dpToPx(3).toFloat()
        color = context.getColor(R.color.r)
    }

    /**
     * The last accepted touch point; each quadTo uses it as the control point and ends halfway to
     * the new point.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var drawing = false

    var onContentChanged: ((Boolean) -> Unit)? = null

    fun clear() {
        path.reset()
        drawing = false
        onContentChanged?.invoke(false)
        invalidate()
    }

    /**
     * Needs both a touch since the last clear() and a non-empty path.
     */
    fun hasContent(): Boolean = drawing && !path.isEmpty

    fun captureBitmap(): Bitmap? {
        // Returns null before layout or when nothing is drawn; the bitmap holds only the stroke on
        // a transparent background, without the view's background.
        if (width <= 0 || height <= 0 || !hasContent()) return null
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
            val canvas = Canvas(bitmap)
            canvas.drawPath(path, paint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps scrolling parents from taking the gesture mid-stroke; this is released
                // again on up or cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
                path.moveTo(event.x, event.y)
                lastX = event.x
                lastY = event.y
                drawing = true
                onContentChanged?.invoke(true)
                invalidate()
                true
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                // Example: moving from (10,10) to (11,12.5) gives dy 2.5 ≥ 2, so a curve ends at
                // (10.5,11.25); smaller jitter is ignored and lastX/lastY stay put.
                if (abs(x - lastX) >= TOUCH_TOLERANCE || abs(y - lastY) >= TOUCH_TOLERANCE) {
                    path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f)
                    lastX = x
                    lastY = y
                    invalidate()
                }
                true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // quadTo stops at midpoints, so this line carries the stroke to the last accepted
                // point.
                path.lineTo(lastX, lastY)
                invalidate()
                parent?.requestDisallowInterceptTouchEvent(false)
                true
            }

            else -> super.onTouchEvent(event)
        }
    }

    companion object {
        private const val TOUCH_TOLERANCE = 2f
    }
}
