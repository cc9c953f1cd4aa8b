package com.prinorex.fansjcc.tracking

import android.view.View
import com.prinorex.fansjcc.toast.EventTracker

/**
 * Exposure of a list row: the adapters call it when a row is bound (shown); the exposure is
 * reported as an analytics event with the screen and the row's position.
 */
object ExposureTracker {
    private const val EVENT_ID = "item_exposure"

    @JvmStatic
    fun trackExposure(view: View, position: Int) {
        val context = view.context
        EventTracker.trackEvent(context, EVENT_ID, mapOf("page" to context.javaClass.simpleName, "position" to position))
    }

    @JvmStatic
    fun track(view: View, position: Int) = trackExposure(view, position)
}
