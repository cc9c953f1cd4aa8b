/*
 * Holds one shared zero-length StackTraceElement array for reuse.
 */
package com.prinorex.fansjcc.util

object StackTraces {
    val emptyStackTrace: Array<StackTraceElement> = emptyArray()
}
