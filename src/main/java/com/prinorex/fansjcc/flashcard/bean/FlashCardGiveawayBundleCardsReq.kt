package com.prinorex.fansjcc.flashcard.bean

/**
 * 时光卡 一键赠送
 */
data class FlashCardGiveawayBundleCardsReq(

    /**
     * 页码
     */
    val pageId: Int,

    /**
     * 每页数量
     */
    val pageSize: Int,

    /**
     * 商品id
     */
    val productId: Long?,

    /**
     * 用户ID
     */
    val userId: String?

) {

}
