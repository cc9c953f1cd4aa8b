/*
 * Returns MotionDurationScale.Key whatever scale is passed; the argument is unused.
 */
package com.prinorex.fansjcc.util

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

object MotionDurationScaleKeys {
    fun getKey(scale: MotionDurationScale): CoroutineContext.Key<*> {
        return MotionDurationScale.Key
    }
}
