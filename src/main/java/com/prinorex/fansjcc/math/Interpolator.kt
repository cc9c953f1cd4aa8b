/*
 * Converts a value to its fraction of a range and back, so lerpClamped maps one range onto
 * another.
 */
package com.prinorex.fansjcc.math

import androidx.annotation.RestrictTo
import kotlin.math.max
import kotlin.math.min

@RestrictTo(RestrictTo.Scope.LIBRARY)
object Interpolator {
    fun inverseLerp(start: Float, stop: Float, value: Float): Float {
        // A zero-width range returns 0 instead of dividing by zero.
        return if (start == stop) {
            0f
        } else {
            (value - start) / (stop - start)
        }
    }

    fun lerp(start: Float, stop: Float, fraction: Float): Float {
        return start + (stop - start) * fraction
    }

    fun lerpClamped(start: Float, stop: Float, rangeStart: Float, rangeEnd: Float, value: Float): Float {
        // E.g. (100, 200, 0, 10, 15): the fraction 1.5 clamps to 1, giving 200.
        return lerp(start, stop, max(0f, min(1f, inverseLerp(rangeStart, rangeEnd, value))))
    }
}
