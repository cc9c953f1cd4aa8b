/*
 * Holds the optional results of a starlight box claim, and every field defaults to null.
 */
package com.prinorex.fansjcc.data.response

data class StarlightBoxClaimResponse(
    val rewardStarlight: Int? = null,
    val boxLevel: Int? = null,
    val medalName: String? = null,
    val celebrityId: String? = null,
    val celebrityName: String? = null,
    val targetMonth: String? = null
)
