/*
 * Pairs a list of ranking entries with a separate myRank entry; either one may be null.
 */
package com.prinorex.fansjcc.data.response

data class CottonDollsRankListResp(
    val rankList:List<CottonDollsRankListItem>?=null,
    val myRank:CottonDollsRankListItem?=null
)
