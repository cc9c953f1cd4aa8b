package com.prinorex.fansjcc.data.request

import androidx.annotation.Keep

/**
 * 车队成员列表/搜索请求
 */
@Keep
data class TeamMemberListRequest(
    val groupId: Long?,
    val maxPageSize: Int?,
    val pageId: Int?,
    val pageSize: Int?,
    val searchKey: String?,
    val sortBy: Int?
)
