/*
 * Groups a club posts request's paging, sorting and filter values, each nullable, into one data
 * class.
 */
package com.prinorex.fansjcc.data.response

/**
 * Only maxPageSize, sectionId, sort, userId and postStatus may be omitted; userId alone can be
 * reassigned later.
 */
data class ClubPostsRequest(
    val blocked: Boolean?,
    val celebrityId: String?,
    val featured: Boolean?,
    val maxPageSize: Int? = null,
    val pageId: Int?,
    val pageSize: Int?,
    val sectionId: Long? = null,
    val sort: Int? = null,
    var userId: Long? = null,
    val postStatus: Int? = null
)
