/*
 * Keeps a queue of clamped levels no longer than the number of bars that fit the current width,
 * and draws them as round vertical lines from the right edge leftwards, newest first.
 */
package com.prinorex.app.privatechat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Bars of the recording overlay: each new level enters on the right and the older ones move left.
 */
class PrivateChatWaveformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val barWidth = 3 * density
    private val barGap = 3 * density
    private val minBarHeight = 4 * density
    private val levels = ArrayDeque<Float>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
    }

    /** Adds a level between 0 and 1 (values outside are clamped). */
    fun setAmplitudeNormalized(level: Float) {
        levels.addLast(level.coerceIn(0f, 1f))
        val max = maxBars()
        while (levels.size > max) levels.removeFirst()
        invalidate()
    }

    fun reset() {
        levels.clear()
        invalidate()
    }

    /**
     * Each bar takes its width plus one gap, and at least one bar is kept, including at width 0
     * before layout. For example, at density 2 a 300 px view fits 300 / 12 = 25 bars.
     */
    private fun maxBars(): Int = if (width <= 0) 1 else (width / (barWidth + barGap)).toInt().coerceAtLeast(1)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.strokeWidth = barWidth
        val centerY = height / 2f
        var x = width - barWidth / 2
        for (i in levels.indices.reversed()) {
            // A level of 0 still gets a bar of minBarHeight.
            val half = maxOf(minBarHeight, levels[i] * height) / 2
            canvas.drawLine(x, centerY - half, x, centerY + half, paint)
            x -= barWidth + barGap
            if (x < 0) break
        }
    }
}
