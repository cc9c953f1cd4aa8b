/*
 * Holds a nullable user id and bag number as an immutable request.
 */
package com.prinorex.fansjcc.flashcard.bean

data class FlashCardGiveawayReceiveReq(
    val userId: String?,
    val bagNo: String?
)
