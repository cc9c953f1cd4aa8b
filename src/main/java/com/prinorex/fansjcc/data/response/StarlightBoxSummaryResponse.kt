/*
 * Holds optional monthly and total starlight box claim counts, all defaulting to null.
 */
package com.prinorex.fansjcc.data.response

data class StarlightBoxSummaryResponse(
    val monthlyClaimedCount: Int? = null,
    val monthlyMaxCount: Int? = null,
    val totalClaimedCount: Int? = null,
    val totalStarlight: Long? = null,
    val totalStarlightFormat: String? = null
)
