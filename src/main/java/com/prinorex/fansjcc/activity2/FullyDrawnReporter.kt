/*
 * Tracks whether a screen has been reported fully drawn, and holds callbacks to run once that
 * happens. All state sits behind one lock. The report runnable calls the supplied report function
 * and then markFullyDrawn, but only when nothing is pending and no report has finished yet.
 */
package com.prinorex.fansjcc.activity2

import androidx.annotation.GuardedBy
import androidx.annotation.RestrictTo
import java.util.concurrent.Executor

/**
 * 一个用于报告界面完全绘制完毕的类
 */
class FullyDrawnReporter(
        private val executor: Executor,
        private val reportFullyDrawn: () -> Unit
) {

    private val lock = Any()

    @GuardedBy("lock")
    private val callbacks = mutableListOf<() -> Unit>()

    @GuardedBy("lock")
    private var pendingCount = 0

    @GuardedBy("lock")
    private var paused = false

    @GuardedBy("lock")
    private var finished = false

    val isFullyDrawnReported: Boolean
        get() = synchronized(lock) { finished }

    // 当报告被调用时的逻辑
    private val reportRunnable = Runnable {
        synchronized(lock) {
            paused = false
            if (pendingCount == 0 && !finished) {
                // 此时才真正报告完成绘制
                reportFullyDrawn.invoke()
                markFullyDrawn()
            }
        }
    }

    // 标记这个界面已经完全绘制完毕，并执行所有已登记的回调
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun markFullyDrawn() {
        synchronized(lock) {
            // Callbacks run while the lock is held. The list is then emptied, so none of them runs
            // a second time.
            finished = true
            callbacks.forEach {
                it.invoke()
            }
            callbacks.clear()
        }
    }
}
