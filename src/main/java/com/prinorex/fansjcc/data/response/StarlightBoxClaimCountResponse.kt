package com.prinorex.fansjcc.data.response

/**
 * How many star-light boxes the user claimed today, out of maxCount.
 */
data class StarlightBoxClaimCountResponse(
    val claimedCount: Int? = null,
    val maxCount: Int? = null,
    val unclaimedCount: Int? = null
)
