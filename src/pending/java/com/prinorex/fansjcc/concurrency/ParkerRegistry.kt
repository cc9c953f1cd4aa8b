/*
 * Returns the calling thread's Parker from a thread-local and falls back to ThreadParker;
 * isCustomParker is true when another parker is found.
 */
package com.prinorex.fansjcc.concurrency

internal object ParkerRegistry {
    private val currentParker: ThreadLocal<Parker<Thread>> = ThreadLocal()

    fun getParker(): Parker<Thread> {
        return currentParker.get() ?: ThreadParker
    }

    fun isCustomParker(): Boolean {
        return getParker() != ThreadParker
    }
}
