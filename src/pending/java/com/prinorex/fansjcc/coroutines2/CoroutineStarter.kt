package com.prinorex.fansjcc.coroutines2

import com.prinorex.fansjcc.coroutines.ResumeDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * 协程启动器，提供协程启动和恢复的工具方法
 */
object CoroutineStarter {
    
    /**
     * 以异常恢复协程，随后重新抛出该异常
     * @param continuation 要恢复的协程
     * @param exception 异常
     */
    @JvmStatic
    fun resumeWithException(continuation: Continuation<*>, exception: Throwable) {
        // The continuation receives the failure first, then the same exception reaches the caller;
        // this function never returns normally.
        continuation.resumeWith(Result.failure(exception))
        // 恢复后重新抛出异常
        throw exception
    }
    
    /**
     * 安全地恢复协程
     * @param continuation 协程的 Continuation
     * @param fallbackContinuation 回退的 Continuation（如果恢复失败）
     */
    @JvmStatic
    fun resumeSafely(continuation: Continuation<Unit>, fallbackContinuation: Continuation<*>) {
        try {
            // 使用 ResumeDispatcher 安排续体任务
            val cont = continuation.intercepted()
            // Resuming with Unit runs the continuation through its context's interceptor.
            ResumeDispatcher.resumeCancellable(cont, Result.success(Unit))
        } catch (e: Throwable) {
            // 恢复失败时，通过 fallback 恢复并重新抛出异常
            resumeWithException(fallbackContinuation, e)
        }
    }
    
    /**
     * 启动可取消的协程
     * @param block 协程代码块
     * @param receiver 接收者
     * @param completion 完成回调
     * @param onCancellation 取消时的回调
     */
    @JvmStatic
    fun <R, T> startCoroutineCancellable(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((Throwable) -> Unit)? = null
    ) {
        // If creating or dispatching throws, completion receives the failure and the exception is
        // rethrown.
        try {
            // 创建未拦截的协程，然后拦截并通过 ResumeDispatcher 启动
            val startBlock = block::createCoroutineUnintercepted
            val cont = startBlock(receiver, completion).intercepted()
            
            ResumeDispatcher.resumeCancellable(cont, Result.success(Unit), onCancellation)
        } catch (e: Throwable) {
            // 发生异常时，通过 completion 恢复并重新抛出
            resumeWithException(completion, e)
        }
    }
}
