/*
 * Bundles four nullable strings: a celebrity id, a check-in time, and a start and end date.
 */
package com.prinorex.fansjcc.data.request

data class BuSignRangeRequest(
    val celebrityId: String?,
    val checkinTime: String?,
    val startDate: String?,
    val endDate: String?,
)
