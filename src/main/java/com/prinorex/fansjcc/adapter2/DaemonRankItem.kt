/*
 * Display model for one rank entry: preformatted texts, a drawable and optional URL avatar, like
 * state, and an optional target user ID.
 */
package com.prinorex.fansjcc.adapter2

import androidx.annotation.DrawableRes

data class DaemonRankItem(
    val rankText: String,
    @DrawableRes val avatarRes: Int,
    val avatarUrl: String?, // 头像URL
    val name: String,
    val nick: String,
    val levelTag: String?,
    val userIdText: String,
    val unlockTotal: Int,
    val likeCountText: String,
    val liked: Boolean,
    val targetUserId: Long? // 目标用户ID
)
