/*
 * Draws its text normally and then draws a 2-pixel line in its own color beneath it. The line sits
 * offset pixels below the baseline and spans the measured width of the text. The reported span
 * width is that same measurement with the fraction cut off, and the font metrics are left
 * untouched.
 */
package com.prinorex.fansjcc.giveaway

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

internal class UnderlineSpan2(private val offset: Float, private val color: Int) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        canvas.drawText(text!!, start, end, x, y.toFloat(), paint)
        // The line is drawn with a copy of the paint, so the color and stroke changes do not leak
        // into the paint the layout reuses for the next text.
        val paintCopy = Paint(paint)
        paintCopy.color = color
        paintCopy.strokeWidth = 2f
        val width = paint.measureText(text, start, end)
        // y is the text baseline, so a positive offset moves the line below the glyphs.
        canvas.drawLine(x, y + offset, x + width, y + offset, paintCopy)
    }
}
