package com.prinorex.fansjcc.data.request.privatechat

/**
 * 私信内容审核请求（文本或图片）。
 */
data class PrivateChatAuditRequest(
    val peerUserId: String,
    val msgType: String,
    val content: String? = null,
    val imageUrl: String? = null
)
