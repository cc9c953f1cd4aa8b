package com.prinorex.fansjcc.data.request.starlightnews

/**
 * 星光头条删除评论请求实体类
 */
data class StarLightNewsCommentDeleteRequest(
    val commentId: Long // 评论id
)
