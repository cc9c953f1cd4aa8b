/*
 * Plain holder for user details, a card count and day counters, each defaulting to zero or empty.
 */
package com.prinorex.fansjcc.data.response

data class StarlightSendHomeData(
    val userId: Long = 0L,
    val userName: String = "",
    val userAvatar: String = "",
    val membershipType: Int = 0,
    val cardCount: Int = 0,
    val continuousDays: Int = 0,
    val maxDays: Int = 0,
    val afterDays: Int = 0,
    val today: String = ""
)
