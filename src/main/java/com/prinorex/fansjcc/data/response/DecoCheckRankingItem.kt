package com.prinorex.fansjcc.data.response

/**
 * A fan's row in an actor's check-in or experience ranking; every field may be null.
 */
data class DecoCheckRankingItem(
    val userId: Long?,
    val userName: String?,
    val avatar: String?,
    val ranking: Int?,
    val membershipType: Int?,
    val levelId: Int?,
    val continueCheckinDays: Int?,
    val expression: Int?
)
