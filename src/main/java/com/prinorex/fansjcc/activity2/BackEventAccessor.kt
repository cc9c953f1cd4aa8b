/*
 * Exposes the progress, swipe edge and touch coordinates of a BackEvent through getters that each
 * return the matching property, callable only on API 34 or later.
 */
package com.prinorex.fansjcc.activity2

import android.window.BackEvent
import androidx.annotation.RequiresApi

/** 对 Android 14 新增的 [BackEvent] API 的版本安全封装 */
@RequiresApi(34)
object BackEventAccessor {
    fun getProgress(backEvent: BackEvent): Float {
        return backEvent.progress
    }

    fun getSwipeEdge(backEvent: BackEvent): Int {
        return backEvent.swipeEdge
    }

    fun getTouchX(backEvent: BackEvent): Float {
        return backEvent.touchX
    }

    fun getTouchY(backEvent: BackEvent): Float {
        return backEvent.touchY
    }
}
