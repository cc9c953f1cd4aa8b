/*
 * Holds nullable group id, page id, page sizes and search key.
 */
package com.prinorex.fansjcc.data.request

data class GroupApplyJoinListRequest(
    val groupId: Long?,
    val maxPageSize: Int?,
    val pageId: Int?,
    val pageSize: Int?,
    val searchKey: String?,
)
