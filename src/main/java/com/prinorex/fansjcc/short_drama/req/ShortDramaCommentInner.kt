package com.prinorex.fansjcc.short_drama.req

/**
 * 短剧评论回复列表请求: one page of the replies under a comment.
 */
data class ShortDramaCommentInner(
    val commentId: Long?,
    val playletId: Long?,
    val pageId: Int,
    val pageSize: Int
)
