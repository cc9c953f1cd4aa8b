/*
 * Formats queue log lines, and nanosecond durations, for fine-level logging.
 */
package com.prinorex.fansjcc.concurrent

internal object TaskLogger {

    fun logEvent(task: Task, queue: TaskQueue, msg: String) {
        logTask(task, queue, msg)
    }

    fun formatDuration(d: Long): String {
        // Each branch rounds half away from zero to whole units, and the result is padded to six
        // characters. For example, 1,499,999 ns gives "  1 ms" and -2,500 ns gives " -3 µs".
        val s = when {
            d <= -999500000 -> "${(d - 500000000) / 1000000000} s "
            d <= -999500 -> "${(d - 500000) / 1000000} ms"
            d <= 0 -> "${(d - 500) / 1000} µs"
            d < 999500 -> "${(d + 500) / 1000} µs"
            d < 999500000 -> "${(d + 500000) / 1000000} ms"
            else -> "${(d + 500000000) / 1000000000} s "
        }
        return String.format("%6s", s)
    }

    fun logTask(task: Task, queue: TaskQueue, msg: String) {
        LogHolder.logger().fine("${queue.getName()} ${String.format("%-22s", msg)}: ${task.getName()}")
    }
}
