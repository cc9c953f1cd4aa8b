package com.prinorex.fansjcc.data.request.starlightnews

/**
 * 星光头条 / 评论点赞请求实体类
 */
data class StarLightNewsLikeRequest(
    val newsId: Long, // 头条id
    val commentId: Long// 评论id
)
