/*
 * Value holder for one card entry: owner, celebrity, product and card details.
 */
package com.prinorex.fansjcc.flashcard.bean

/**
 * Every field defaults to null, so any subset of them can be omitted.
 */
data class FlashCardGiveawayBundleCardsResp(
    val id: Long? = null,
    val userId: Long? = null,
    val celebrityId: String? = null,
    val celebrityName: String? = null,
    val productId: Long? = null,
    val productName: String? = null,
    val productImage: String? = null,
    val productImages: ProductImages? = null,
    val cardCode: String? = null,
    val cardType: Int? = null,
    val cardTypeDesc: String? = null,
    val createTime: Long? = null,
)
