/*
 * Request body pairing a product id with the target user's id.
 */
package com.prinorex.fansjcc.flashcard.bean

data class LikeCardReq(
        val productId: Int?,
        val targetUserId: Long?
)
