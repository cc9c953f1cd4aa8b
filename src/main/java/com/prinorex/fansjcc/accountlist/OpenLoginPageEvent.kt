package com.prinorex.fansjcc.accountlist

/**
 * 跳转登录界面
 */
data class OpenLoginPageEvent(
    val defaultPhone: String? = null,
    val defaultDialCode: String? = null,
    val forcePhoneInput: Boolean = false,
)
