/*
 * Immutable paging request with required page fields and nullable filters.
 */
package com.prinorex.fansjcc.flashcard.bean

data class FlashCardGiveawayRecordReq(
    val pageId: Int,
    val pageSize: Int,
    val productId: Long?,
    val userId: String?
)
