package com.prinorex.fansjcc.accountlist

/**
 * 退出系统，弹出登录界面
 */
data class LogoutAndLoginEvent(
    val defaultPhone: String? = null,
    val defaultDialCode: String? = null,
)
