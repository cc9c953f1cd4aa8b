package com.prinorex.fansjcc.data.response

/**
 * Every field is nullable, and only userId can change after construction.
 */
data class ClubPostsRequest(
    val blocked: Boolean?,
    val celebrityId: String?,
    val featured: Boolean?,
    val maxPageSize: Int?,
    val pageId: Int?,
    val pageSize: Int?,
    val sectionId: Long?,
    val sort: Int?,
    var userId: Long?
)
