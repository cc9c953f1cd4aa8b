/*
 * Pairs a celebrity's id and name with a nullable list of CottonDollsGuardCottonDoll entries.
 */
package com.prinorex.fansjcc.data.response

data class CottonDollsObtainedCottonDollGroup(
    val celebrityId: String? = null,
    val celebrityName: String? = null,
    val myCottonDolls: List<CottonDollsGuardCottonDoll>? = null
)
