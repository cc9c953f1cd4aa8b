/*
 * Carries a comment id and a blocked flag; both may be null.
 */
package com.prinorex.fansjcc.data.request

data class CommentBlockRequest(
    val blocked: Boolean?,
    val commentId: Long?
)
