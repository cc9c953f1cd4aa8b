/*
 * Only celebrityId is required; the paging, search and user-type filters default to null, so
 * callers set just the ones they need.
 */
package com.prinorex.fansjcc.data.request

data class ClubBlacklistRequest(
    val celebrityId: String,
    val pageId: Int? = null,
    val pageSize: Int? = null,
    val maxPageSize: Int? = null,
    val searchKey: String? = null,
    val userType: Int? = null,
)
