/*
 * Carries page id, page size and group id; all three are required and reassignable.
 */
package com.prinorex.fansjcc.data.request

data class FansGroupNoticeListRequest(
    var pageId: Int,
    var pageSize: Int,
    var groupId: Long
)
