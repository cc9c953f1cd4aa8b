/*
 * Request with pageId, pageSize, nullable productId and optional signStatus.
 */
package com.prinorex.fansjcc.flashcard.bean

data class CardBookReq(
    val pageId: Int,
    val pageSize: Int,
    val productId: Long?,
    val signStatus: Int? = null
)
