package com.prinorex.fansjcc.data.response

/**
 * One notice of a fans group. isRead (0 unread, 1 read) is set on the client once read; messageType says
 * where jumpUrl leads (1 the team, 2 an activity).
 */
data class FansGroupNoticeDetail(
    val id: Long?,
    val title: String?,
    val content: String?,
    val createTime: String?,
    var isRead: Int?,
    val messageType: Int?,
    val jumpText: String?,
    val jumpUrl: String?
)
