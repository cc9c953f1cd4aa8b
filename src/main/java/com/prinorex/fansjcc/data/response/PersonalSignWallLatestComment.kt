/*
 * Describes one entry of the latest-comments preview nested in a sign-wall application, with all
 * fields nullable.
 */
package com.prinorex.fansjcc.data.response

/**
 * Keeps commentTime and createTime as separate unparsed Strings.
 */
data class PersonalSignWallLatestComment(
    val commentTime: String? = null,
    val userId: Long? = null,
    val avatar: String? = null,
    val decorations: List<UserDecorItem>? = null,
    val userName: String? = null,
    val content: String? = null,
    val createTime: String? = null
)
