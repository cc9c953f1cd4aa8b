/*
 * Carries the state of a current activity as plain properties: its group and user ids, star count,
 * start and end ranks and gaps, times, status, countdown, best-user data and decorations in use.
 */
package com.prinorex.fansjcc.data.response

/**
 * Every property is nullable and has no default, so each must be passed in and checked for null by
 * callers.
 */
data class CurrentActivityInfoResponse(
    val id: Long?,
    val groupId: Long?,
    val userId: Long?,
    val starCount: Int?,
    val startRank: Int?,
    val endRank: Int?,
    val startTime: String?,
    val endTime: String?,
    val status: Int?,
    val countdown: Long?,
    val bestUserId: Long?,
    val bestUserCount: Int?,
    val bestUserVO: Any?,
    val isRead: Boolean?,
    val rankChange: Int?,
    val celebrityId: String?,
    val startGap: Int?,
    val endGap: Int?,
    val reduceGap: Int?,
    val editPermission: Int?,
    val usingDecorationList: List<Any>?
)
