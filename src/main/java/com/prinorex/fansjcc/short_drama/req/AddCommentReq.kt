package com.prinorex.fansjcc.short_drama.req

/**
 * 短剧评论/回复: parentId is the comment replied to, null for a top-level comment.
 */
data class AddCommentReq(
    val content: String?,
    val image: String?,
    val playletId: Long?,
    val parentId: Long?
)
