/*
 * Pairs a root comment id with text content; neither field may be null.
 */
package com.prinorex.fansjcc.data.request

import androidx.annotation.Keep

@Keep
data class SignWallSignCommentRequest(
    val rootCommentId: Long,
    val content: String
)
