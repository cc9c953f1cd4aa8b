/*
 * Header data for a fans-group activity, with no countdown, no editing and sharing allowed by
 * default.
 */
package com.prinorex.fansjcc.data.model

data class FansGroupActivityHeader(
    val activityId: Long,
    val imageUrl: String?,
    val status: String,
    val title: String,
    val description: String,
    val countdownSeconds: Long = 0L,
    val canEdit: Boolean = false,
    val canShare: Boolean = true
)
