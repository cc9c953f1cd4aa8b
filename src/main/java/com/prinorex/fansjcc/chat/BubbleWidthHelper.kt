package com.prinorex.fansjcc.chat

import android.view.View
import android.view.ViewGroup

/**
 * Voice bubbles grow with the clip: 70 dp for an empty clip up to 200 dp at 60 seconds.
 */
object BubbleWidthHelper {
    private const val MIN_DP = 70
    private const val MAX_DP = 200
    private const val MAX_SECONDS = 60

    fun applyBubbleWidth(bubble: View, durationSec: Int) {
        val density = bubble.resources.displayMetrics.density
        val seconds = durationSec.coerceIn(0, MAX_SECONDS)
        val widthPx = ((MIN_DP + (MAX_DP - MIN_DP) * seconds / MAX_SECONDS) * density).toInt()
        val lp = bubble.layoutParams ?: ViewGroup.LayoutParams(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.width = widthPx
        bubble.layoutParams = lp
    }
}
