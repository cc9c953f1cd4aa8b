/*
 * Holds one growth-task row: its display strings, completion flag, navigation kind and action
 * callback.
 */
package com.prinorex.fansjcc.adapter2

import com.prinorex.fansjcc.adapter.DaemonGrowthTaskNavKind

data class DaemonGrowthTaskItem(
    val title: String,
    val rewardLine: String,
    val completed: Boolean,
    val actionText: String,
    val navKind: DaemonGrowthTaskNavKind,
    val onAction: () -> Unit
)
