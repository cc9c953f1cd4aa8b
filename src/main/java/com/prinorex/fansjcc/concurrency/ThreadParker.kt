/*
 * Implements Parker for real threads through LockSupport, rejecting negative wait times and
 * unparking a given Thread.
 */
package com.prinorex.fansjcc.concurrency

import java.util.concurrent.locks.LockSupport

internal object ThreadParker : Parker<Thread> {
    override fun parkNanos(nanos: Long) {
        require(nanos >= 0L)
        LockSupport.parkNanos(nanos)
    }

    override fun unpark(token: Thread) {
        LockSupport.unpark(token)
    }
}
