/*
 * Carries one rank row as display-ready values: rank, avatar resource or URL, name, text lines,
 * like count and state, and an optional target user id.
 */
package com.prinorex.fansjcc.adapter2

data class DaemonDollRankItem(
    val rankText: String,
    val rankTopThree: Boolean,
    val avatarRes: Int,
    val avatarUrl: String?,
    val name: String,
    val fanLevelCode: Int?,
    val levelNameFallback: String?,
    val dollNickLine: String,
    val userIdLine: String,
    val experienceLine: String,
    val likeCountText: String,
    val liked: Boolean,
    val targetUserId: Long?,
)
