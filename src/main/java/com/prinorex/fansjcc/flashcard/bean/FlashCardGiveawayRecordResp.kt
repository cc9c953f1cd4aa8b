/*
 * Immutable record of one giveaway bag; every scalar field defaults to null, so any subset of
 * fields can be passed to the constructor.
 */
package com.prinorex.fansjcc.flashcard.bean

/**
 * Unlike the other fields, cardList defaults to an empty list, never null, so callers can iterate
 * it directly.
 */
data class FlashCardGiveawayRecordResp(
    val bagNo: String? = null,
    val celebrityId: String? = null,
    val celebrityName: String? = null,
    val productId: Long? = null,
    val productName: String? = null,
    val productImage: String? = null,
    val productImages: ProductImages? = null,
    val status: Int? = null,
    val totalCount: Int? = null,
    val receivedCount: Int? = null,
    val fansLevel: Int? = null,
    val groupId: Long? = null,
    val createTime: Long? = null,
    val expireTime: Long? = null,
    val cardList: List<GiveawayCardItem> = emptyList(),
)
