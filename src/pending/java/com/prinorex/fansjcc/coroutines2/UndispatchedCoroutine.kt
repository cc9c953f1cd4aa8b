/*
 * Starts a suspend block directly on the calling thread, with no dispatch, and turns its immediate
 * outcome into a result. startCoroutineUndispatched completes through a debug-probe continuation,
 * which it resumes itself only when the block finishes or throws without suspending. The other two
 * functions pass state as the completion and hand any immediate value or thrown error to
 * state.tryResume. They return COROUTINE_SUSPENDED when the block suspends or when tryResume gives
 * ResumeMarkers.NONE.
 */
package com.prinorex.fansjcc.coroutines2

import com.prinorex.fansjcc.coroutines.ResumeCoroutine
import com.prinorex.fansjcc.debug.DebugProbes
import com.prinorex.fansjcc.jobstate.ExceptionResult
import com.prinorex.fansjcc.jobstate.ResumeMarkers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * 未分发协程的辅助工具类
 * 提供在当前线程直接启动协程的方法
 */
object UndispatchedCoroutine {
    
    /**
     * 启动未分发的协程
     * @param block 协程代码块
     * @param receiver 接收者
     * @param completion 完成回调
     */
    @JvmStatic
    fun <R, T> startCoroutineUndispatched(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        // The continuation returned by the probe, not completion itself, is what the block and the
        // resumes below complete into.
        val coroutine = DebugProbes.probeCoroutineCreated(completion)
        
        val result = try {
            // 更新线程上下文
            val context = completion.context
            // Installs the context's thread-local elements for the synchronous part of the block.
            // The finally restores the previous values even if the block throws.
            val oldValue = updateThreadContext(context, null)
            try {
                // 启动协程
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            coroutine.resumeWith(Result.failure(e))
            return
        }
        
        // When the block has suspended, it resumes coroutine by itself later, so only an immediate
        // value is delivered here.
        if (result !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            coroutine.resumeWith(Result.success(result as T))
        }
    }
    
    /**
     * 在未分发上下文中执行协程并返回结果
     * @param state 响应协程
     * @param receiver 接收者
     * @param block 协程代码块
     * @return 协程执行的结果
     */
    @JvmStatic
    fun <T, R> undispatchedResult(
        state: ResumeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result = try {
            // 直接调用startCoroutineUninterceptedOrReturn
            block.startCoroutineUninterceptedOrReturn(receiver, state)
        } catch (e: Throwable) {
            // A synchronous throw is wrapped as ExceptionResult so it goes through tryResume like
            // an ordinary value instead of escaping here.
            ExceptionResult(e)
        }
        
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        
        // 尝试恢复并处理已挂起的情况
        val outcome = state.tryResume(result)
        if (outcome === ResumeMarkers.NONE) {
            return COROUTINE_SUSPENDED
        }
        
        // 处理异常
        if (outcome is ExceptionResult) {
            throw outcome.cause
        }
        
        return ResumeMarkers.unwrap(outcome)
    }
    
    /**
     * 在未分发上下文中执行协程，如果发生异常则抛出
     * @param state 响应协程
     * @param receiver 接收者
     * @param block 协程代码块
     * @return 协程执行的结果
     */
    @JvmStatic
    fun <T, R> undispatchedResultOrThrow(
        state: ResumeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result = try {
            // 直接调用startCoroutineUninterceptedOrReturn，避免通过invoke操作符
            block.startCoroutineUninterceptedOrReturn(receiver, state)
        } catch (e: Throwable) {
            ExceptionResult(e)
        }
        
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        
        // 处理尝试返回的结果
        val outcome = state.tryResume(result)
        if (outcome === ResumeMarkers.NONE) {
            return COROUTINE_SUSPENDED
        }
        
        if (outcome is ExceptionResult) {
            val cause = outcome.cause
            // 特殊处理超时异常
            if (cause is TimeoutCancellationException && cause.coroutine === state) {
                // 这是超时异常，返回原始结果而不是抛出
                if (result is ExceptionResult) throw result.cause
                // Example: the block returns 5, but tryResume yields a
                // TimeoutCancellationException raised for this state. 5 is then returned as it is,
                // without unwrap. A block that had thrown E instead rethrows E.
                return result
            }
            // 其他异常直接抛出
            throw cause
        }
        
        return ResumeMarkers.unwrap(outcome)
    }
}
