/*
 * Request holding pageId, pageSize and nullable product and user ids.
 */
package com.prinorex.fansjcc.flashcard.bean

data class FlashCardGiveawayReceiveRecordReq(
    val pageId: Int,
    val pageSize: Int,
    val productId: Long?,
    val userId: String?,
)
