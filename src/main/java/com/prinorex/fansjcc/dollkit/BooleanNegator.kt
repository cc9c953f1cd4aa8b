package com.prinorex.fansjcc.dollkit

/** The opposite of a flag. */
object BooleanNegator {
    @JvmStatic
    fun negate(value: Boolean): Boolean = !value
}
