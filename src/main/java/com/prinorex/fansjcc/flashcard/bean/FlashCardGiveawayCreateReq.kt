/*
 * Request value: userId is required; the other fields are nullable and have no defaults.
 */
package com.prinorex.fansjcc.flashcard.bean

data class FlashCardGiveawayCreateReq(
    val userId: Long,
    val productId: Long?,
    val groupId: String?,
    val fansLevel: Int?,
    val cardRecordIds: List<Int>?
)
