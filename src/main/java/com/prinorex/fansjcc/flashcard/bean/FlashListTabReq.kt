/*
 * Paging request: pageId and pageSize select the page, and userId defaults to null.
 */
package com.prinorex.fansjcc.flashcard.bean

data class FlashListTabReq(
    val pageId: Int,
    val pageSize: Int,
    val productId: Long?,
    val userId: Long? = null
)
