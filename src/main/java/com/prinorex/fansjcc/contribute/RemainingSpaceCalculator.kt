/*
 * Subtracts the element size and margin from the container size, with a floor of zero; a
 * non-positive size gives zero.
 */
package com.prinorex.fansjcc.contribute

object RemainingSpaceCalculator {
    fun remainingSpace(elementRange: Int, containerRange: Int, margin: Int): Int = if (elementRange > 0 && containerRange > 0) (containerRange - elementRange - margin).coerceAtLeast(0) else 0
}
