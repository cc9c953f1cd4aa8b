/*
 * Ranking result in which one doll item type fills the own doll, the own rank and the list
 * entries.
 */
package com.prinorex.fansjcc.data.response

/**
 * Both the list and its elements may be null.
 */
data class DiyDollsStationRankResp(
    val opened: Boolean? = null,
    val actorId: String? = null,
    val totalRankCount: Long? = null,
    val myDoll: DiyDollsStationDollItem?   = null,
    val myRank: DiyDollsStationDollItem? = null,
    val rankDolls: List<DiyDollsStationDollItem?>? = null,
)
