package com.prinorex.fansjcc.counter

/**
 * Returns without reading flag and has no effect.
 */
fun noOp(flag: Boolean) {
    // do nothing
}
