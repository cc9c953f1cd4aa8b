package com.prinorex.fansjcc.data.request.starlightnews

/**
 * 分享请求
 */
data class StarLightNewsShareRequest(
    // 头条id
    val newsId: Long

)
