/*
 * Pairs a nullable celebrity id with a nullable list of date strings.
 */
package com.prinorex.fansjcc.data.request

data class BuSignRequest(
    val celebrityId: String?,
    val backfillDates: List<String>?,
)
