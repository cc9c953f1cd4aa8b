/*
 * Pairs a celebrity id with a guard name; both default to null.
 */
package com.prinorex.fansjcc.data.response

data class CottonDollsOpenRsq(
    val celebrityId: String? = null,
    val guardName: String? = null
)
