package com.prinorex.fansjcc.data.request

/**
 * 佩戴装饰品请求：celebrityId 当前明星 ID，decorationId 装饰品 ID
 */
data class WearDecoRequest(
    val celebrityId: String?,
    val decorationId: String? = null
)
