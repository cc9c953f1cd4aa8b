package com.prinorex.fansjcc.accountlist

/**
 * 账号列表中的账号信息
 */
data class MyAccountItem(
    val accountId: String,
    val sessionId: Long?,
    val userId: Long?,
    val nickname: String,
    val avatar: String?,
    val externalId: String,
    val isCurrent: Boolean
)
