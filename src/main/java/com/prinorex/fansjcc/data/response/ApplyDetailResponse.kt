/*
 * Holds one detail record as immutable values with no logic of its own: Long ids, Int counters and
 * levels, and nullable strings for text fields such as names, times and the avatar.
 */
package com.prinorex.fansjcc.data.response

data class ApplyDetailResponse(
    val applyId: Long,
    val applyRole: Int,
    val applyRoleName: String?,
    val applyTime: String?,
    val avatar: String?,
    val continuousCheckinDays: Int,
    val currentLevelMaxExp: Int,
    val exp: Int,
    val followDay: Int,
    val interactTimes: Int,
    val level: Int,
    val levelName: String?,
    val memberStatus: Int,
    val membershipType: Int,
    val nickname: String?,
    val postCount: Int,
    val userId: Long,
)
