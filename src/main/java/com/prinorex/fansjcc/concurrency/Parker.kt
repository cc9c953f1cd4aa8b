/*
 * Abstracts pausing the current thread for a time and waking a waiter named by a token.
 */
package com.prinorex.fansjcc.concurrency

internal interface Parker<T> {
    fun parkNanos(nanos: Long)
    fun unpark(token: T)
}
