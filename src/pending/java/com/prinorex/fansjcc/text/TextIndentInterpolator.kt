/*
 * Builds a new TextIndent by passing firstLine and restLine, each with fraction, separately
 * through the same SpanStyleKt helper.
 */
package com.prinorex.fansjcc.text

import androidx.compose.ui.text.SpanStyleKt

object TextIndentInterpolator {
    @JvmStatic
    fun lerp(start: TextIndent, stop: TextIndent, fraction: Float) = TextIndent(
        firstLine = SpanStyleKt.f(start.firstLine, stop.firstLine, fraction),
        restLine = SpanStyleKt.f(start.restLine, stop.restLine, fraction)
    )
}
