/*
 * Mutable data holder whose count accumulates signed deltas, starting at zero.
 */
package com.prinorex.fansjcc.counter

data class DeltaCounter(var count: Int = 0) {

    fun addDelta(delta: Int) {
        count += delta
    }
}
