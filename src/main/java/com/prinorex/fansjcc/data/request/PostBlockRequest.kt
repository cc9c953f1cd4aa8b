/*
 * Every field is nullable, and the remark alone defaults to null if omitted.
 */
package com.prinorex.fansjcc.data.request

data class PostBlockRequest(
    val blocked: Boolean?,
    val celebrityId: String?,
    val postId: Long?,
    val remark: String? = null
)
