package com.prinorex.fansjcc.like

/**
 * Outcome of a comment like toggle: the comment, whether it is now liked, and its new like count.
 */
data class LikeResult(val commentId: Long, val liked: Boolean, val likeNum: Int)
