package com.prinorex.fansjcc.tracking

import android.graphics.Rect
import android.view.View
import com.prinorex.fansjcc.toast.EventTracker

/**
 * Records a list row's exposure: once the bound row is laid out and at least minVisiblePx of it
 * is on screen, an "item_exposure" event with its position is sent, once per row and position.
 */
object ExposureTracker {

    private val reported = java.util.WeakHashMap<View, Int>()

    @JvmStatic
    @JvmOverloads
    fun track(view: View, position: Int, minVisiblePx: Int = 1) {
        view.post {
            val rect = Rect()
            if (reported[view] == position || !view.isShown || !view.getGlobalVisibleRect(rect) || rect.height() < minVisiblePx) {
                return@post
            }
            reported[view] = position
            EventTracker.trackEvent(view.context, "item_exposure", mapOf("position" to position))
        }
    }

    @JvmStatic
    fun trackExposure(view: View, position: Int) = track(view, position)
}
