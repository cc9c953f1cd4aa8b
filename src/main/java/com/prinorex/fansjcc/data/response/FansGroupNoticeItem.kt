package com.prinorex.fansjcc.data.response

/**
 * A fans group in the notice list, with its unread count.
 */
data class FansGroupNoticeItem(
    val id: Long?,
    val name: String?,
    val logo: String?,
    val unReadNum: Int?
)
