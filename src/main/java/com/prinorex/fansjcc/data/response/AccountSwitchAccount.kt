package com.prinorex.fansjcc.data.response

/**
 * 账号切换：当前用户已登录账号数据
 */
data class AccountSwitchAccount(
    val sessionId: Long? = null,
    val userId: Long? = null,
    val externalId: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val accountType: String? = null,
    val current: Boolean = false,
    val valid: Boolean = true,
    val lastLoginTime: String? = null
)
