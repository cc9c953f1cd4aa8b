/*
 * Pairs a date title with the ranks shown beneath it.
 */
package com.prinorex.fansjcc.adapter3

import com.prinorex.fansjcc.short_drama.resp.RankHonorItem

data class DramaHonorGroupUi(
    val date: String,
    val ranks: List<RankHonorItem>
)
