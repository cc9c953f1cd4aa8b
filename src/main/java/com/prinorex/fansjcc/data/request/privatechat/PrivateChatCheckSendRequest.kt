package com.prinorex.fansjcc.data.request.privatechat

/**
 * 私信发送前检查请求。
 */
data class PrivateChatCheckSendRequest(
    val peerUserId: String,
    val msgType: String
)
