/*
 * Immutable data holder pairing paging integers with nullable user and product identifiers.
 */
package com.prinorex.fansjcc.flashcard.bean

data class HerFlashListReq (
    val pageId:Int,
    val pageSize:Int,
    val userId:String?,
    val productId:Long?,
)
