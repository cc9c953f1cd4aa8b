/*
 * A coroutine that converts its final state with toResult and resumes a wrapped continuation with
 * it.
 */
package com.prinorex.fansjcc.coroutines

import com.prinorex.fansjcc.core.toResult
import kotlinx.coroutines.a
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

open class ResumeCoroutine<in T>(
    context: CoroutineContext,
    @JvmField val continuation: Continuation<T>,
) : a<T>(context, true, true), CoroutineStackFrame {

    /**
     * Exposes the wrapped continuation as the caller frame when it is a stack frame, and gives no
     * stack trace element of its own.
     */
    final override val callerFrame: CoroutineStackFrame?
        get() = (continuation as? CoroutineStackFrame)

    final override fun getStackTraceElement(): StackTraceElement? =
        null

    final override fun t0(): Boolean = true

    /**
     * A resumes through the continuation's interceptor with cancellable resumption; V0 below calls
     * resumeWith directly, without interception.
     */
    override fun A(state: Any?) {
        continuation.intercepted().resumeCancellableWith(toResult(state, continuation))
    }

    override fun V0(state: Any?) {
        continuation.resumeWith(toResult(state, continuation))
    }
}
