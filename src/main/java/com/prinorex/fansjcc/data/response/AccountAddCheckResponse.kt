package com.prinorex.fansjcc.data.response

/**
 * 账号切换：检查是否可以新增账号响应
 */
data class AccountAddCheckResponse(
    val canAddAccount: Boolean = true,
    val maxAccountCount: Int = 5,
    val currentAccountCount: Int = 0
)
