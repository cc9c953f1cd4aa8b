package com.prinorex.fansjcc.flashcard.bean

// 闪卡详情
data class FlashDetailReq(
    val productId: Long?,
    val userId: Long? = null,
)
