/*
 * Request with pageId, pageSize, nullable productId and nullable userId.
 */
package com.prinorex.fansjcc.flashcard.bean

data class CardHerBookReq (
    val pageId:Int,
    val pageSize:Int,
    val productId:Long?,
    val userId:String?
)
