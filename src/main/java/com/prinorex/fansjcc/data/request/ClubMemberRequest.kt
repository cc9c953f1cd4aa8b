/*
 * Member query payload; only celebrityId is required, other filters default to null.
 */
package com.prinorex.fansjcc.data.request

data class ClubMemberRequest(
    val celebrityId: String,
    val maxPageSize: Int? = null,
    var muteStatus: Int? = null,
    val pageId: Int? = null,
    val pageSize: Int? = null,
    val searchKey: String? = null
)
