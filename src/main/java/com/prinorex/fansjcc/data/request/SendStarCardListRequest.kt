package com.prinorex.fansjcc.data.request

import androidx.annotation.Keep

/**
 * 送出卡片列表请求
 */
@Keep
data class SendStarCardListRequest(
    val pageId: Int? = null,
    val pageSize: Int? = null,
    val state: String? = null
)
