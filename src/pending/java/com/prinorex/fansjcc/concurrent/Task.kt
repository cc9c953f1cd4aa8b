package com.prinorex.fansjcc.concurrent

/**
 * A [Task] represents a job to be executed inside a [TaskQueue]. A task has
 * an easy-to-read name, as well as a [TaskQueue] reference, which can be
 * obtained using [getQueue].
 */
abstract class Task(
    private val name: String,
    private val cancellable: Boolean = true,
) {
    var queue: TaskQueue? = null
        private set

    /**
     * Stays -1 until a run time is set.
     */
    private var nextRunTime: Long = -1L

    fun isCancellable(): Boolean = cancellable
    fun getName(): String = name

    fun getNextRunTime(): Long = nextRunTime

    abstract fun execute(): Long

    fun attachToQueue(queue: TaskQueue) {
        // Attaching to the same queue again does nothing. A task belongs to at most one queue and
        // is never detached here.
        if (this.queue === queue) return
        if (this.queue != null) {
            throw IllegalStateException("task is in multiple queues")
        }
        this.queue = queue
    }

    fun setNextRunTime(nextRunTime: Long) {
        this.nextRunTime = nextRunTime
    }

    override fun toString(): String = name
}
