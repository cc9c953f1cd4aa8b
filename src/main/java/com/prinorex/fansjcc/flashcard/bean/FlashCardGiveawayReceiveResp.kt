package com.prinorex.fansjcc.flashcard.bean

/**
 * 闪卡派送领取-应答
 */
data class FlashCardGiveawayReceiveResp(
    val cardCode: String? = null,
    val cardType: Int? = null,
    val cardTypeDesc: String? = null,
    val celebrityId: String? = null,
    val productId: Long? = null,
    val productImages: ProductImages? = null
)
