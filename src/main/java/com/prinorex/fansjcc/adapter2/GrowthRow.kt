/*
 * A growth list row: a task, or an expand/collapse toggle with callback.
 */
package com.prinorex.fansjcc.adapter2

sealed class GrowthRow {
    data class Task(val data: DaemonGrowthTaskItem) : GrowthRow()
    data class Toggle(val expanded: Boolean, val onToggle: () -> Unit) : GrowthRow()
}
