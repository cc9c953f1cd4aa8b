/*
 * Needs celebrityId and userId; source, postId and commentId default to null.
 */
package com.prinorex.fansjcc.data.request

data class FansClubBlacklistOperateRequest(
    val celebrityId: String,
    val userId: Long,
    val source: Int? = null,
    val postId: Long? = null,
    val commentId: Long? = null,
)
