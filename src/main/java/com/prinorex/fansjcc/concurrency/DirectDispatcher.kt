/*
 * Runs each dispatched coroutine block at once on the calling thread, because dispatch is always
 * requested and dispatch only invokes the block.
 */
package com.prinorex.fansjcc.concurrency

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

internal object DirectDispatcher : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = true

    override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
}
