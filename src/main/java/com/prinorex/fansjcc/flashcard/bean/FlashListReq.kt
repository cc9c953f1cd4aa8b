/*
 * Carries a page index and a page size for a paged list.
 */
package com.prinorex.fansjcc.flashcard.bean

data class FlashListReq(
    val pageId: Int,
    val pageSize: Int,
)
