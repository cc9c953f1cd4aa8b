/*
 * Result value: bag number and id are required; expiry and count are nullable.
 */
package com.prinorex.fansjcc.flashcard.bean

data class FlashCardGiveawayCreateResp(
    val bagNo: String,
    val bagId: Int,
    val expireTime: String?,
    val totalCount: Int?
)
