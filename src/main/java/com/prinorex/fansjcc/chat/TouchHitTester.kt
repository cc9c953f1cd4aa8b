package com.prinorex.fansjcc.chat

import android.graphics.Rect

object TouchHitTester {

    /** Whether the screen point (x, y) lies inside [rect]. */
    fun isPointInRect(x: Float, y: Float, rect: Rect): Boolean = rect.contains(x.toInt(), y.toInt())
}
