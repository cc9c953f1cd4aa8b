/*
 * Holds one activity record with its rank range, timing, best-user summary, gap values and
 * remarks; every field is nullable.
 */
package com.prinorex.fansjcc.data.response

/**
 * isRead is the only var, so it alone can change after construction; none of the 25 parameters has
 * a default.
 */
data class PastActivityInfoResponse(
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
    val bestUserVO: BestUserVO?,
    var isRead: Int?,
    val rankChange: Int?,
    val celebrityId: String?,
    val startGap: Int?,
    val endGap: Int?,
    val reduceGap: Int?,
    val editPermission: Int?,
    val usingDecorationList: List<Any>?,
    val endRemark: String?,
    val endRemark1: String?,
    val newVersion: Int?,
    val isAssemble: Int?
)
