package com.prinorex.fansjcc.data

/**
 * A comment's like state after a like or unlike, for screens that keep their own copy of the
 * comment.
 */
data class CommentLikeUpdate(
    val commentId: Long,
    val isLiked: Boolean,
    val likeNum: Int,
)
