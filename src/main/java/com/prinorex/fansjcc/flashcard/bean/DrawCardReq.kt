/*
 * Carries a product id and a price type for a draw-card request.
 */
package com.prinorex.fansjcc.flashcard.bean

data class DrawCardReq(
    val productId:Long?,
    val priceType:Int?
) {



}
