package com.prinorex.fansjcc.data.request.starlightnews

/**
 * 星光头条评论回复请求实体类
 */
data class StarLightNewsCommentRequest(
    val newsId: Long, // 头条id
    val commentId: Long,// 评论id
    val rootId: Long,// 根评论id
    val content: String, // 内容
    val mentionUserIds: List<Long>? = null, // 可选：提及的用户 ID 列表
    val commentImg:String
)
