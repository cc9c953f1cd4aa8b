package com.prinorex.fansjcc.flashcard.bean

/**
 * 闪卡-搜索图卡
 */
data class FlashSetCardSearchReq(
    val pageId: Int,
    val pageSize: Int,
    val searchParam: String?,
    val productId: Long?,
    val userId: String?
)
