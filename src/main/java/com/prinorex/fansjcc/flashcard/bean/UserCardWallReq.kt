/*
 * Holds a request that names a product and optionally a user; the user id defaults to null.
 */
package com.prinorex.fansjcc.flashcard.bean

data class UserCardWallReq(
    val userId: Long? = null,
    val productId: Long?
)
