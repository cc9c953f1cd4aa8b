package com.prinorex.fansjcc.image

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prinorex.fansjcc.R

/**
 * Gradient text colours (star-light values, member names). The shader is sized to the text once
 * the view is laid out; clearGradient removes it again for recycled rows.
 */
fun TextView.applyHorizontalGradientColors(vararg colors: Int) = applyGradient(colors, false)

fun TextView.applyVerticalGradientColors(vararg colors: Int) = applyGradient(colors, true)

private fun TextView.applyGradient(colors: IntArray, vertical: Boolean) {
    if (colors.isEmpty()) return
    val stops = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors
    val apply = {
        val width = paint.measureText(text.toString()).coerceAtLeast(1f)
        val height = textSize.coerceAtLeast(1f)
        paint.shader = if (vertical) {
            LinearGradient(0f, 0f, 0f, height, stops, null, Shader.TileMode.CLAMP)
        } else {
            LinearGradient(0f, 0f, width, 0f, stops, null, Shader.TileMode.CLAMP)
        }
        invalidate()
    }
    if (isLaidOut) apply() else post { apply() }
}

/** The star-light gold of balances and totals (same stops as the my-star-light dialog). */
fun applyDefaultGradient(textView: TextView) {
    val context = textView.context
    textView.applyHorizontalGradientColors(
        ContextCompat.getColor(context, R.color.H0),
        ContextCompat.getColor(context, R.color.G0),
        ContextCompat.getColor(context, R.color.F0)
    )
}

fun applyDefaultGradientStyle(textView: TextView) = applyDefaultGradient(textView)

fun clearGradient(textView: TextView) {
    textView.paint.shader = null
    textView.invalidate()
}

/** A star-light icon next to its value: the icon is shown and the value gets the default gradient. */
fun bindIconAndValue(icon: ImageView, value: TextView) {
    icon.visibility = View.VISIBLE
    applyDefaultGradient(value)
}
