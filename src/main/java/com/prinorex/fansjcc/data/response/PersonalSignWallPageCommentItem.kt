/*
 * Holds one comment on a personal sign wall page, with every field nullable and defaulting to
 * null.
 */
package com.prinorex.fansjcc.data.response

data class PersonalSignWallPageCommentItem(
    val commentId: Long? = null,
    val userId: Long? = null,
    val userName: String? = null,
    val avatar: String? = null,
    val decorations: List<UserDecorItem>? = null,
    val content: String? = null,
    val createTime: String? = null,
)
