package com.prinorex.fansjcc.data.response

/**
 * 账号切换：获取当前用户已登录账号列表响应
 */
data class AccountSwitchListResponse(
    val currentUserId: Long? = null,
    val canAddAccount: Boolean = true,
    val maxAccountCount: Int = 5,
    val currentUserLoggedInOtherDevice: Boolean = false,
    val accounts: List<AccountSwitchAccount> = emptyList()
)
