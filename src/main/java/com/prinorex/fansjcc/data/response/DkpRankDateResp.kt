/*
 * Pairs a nullable list of formatted date strings with a nullable latest date, both reassignable.
 */
package com.prinorex.fansjcc.data.response

data class DkpRankDateResp (
    var formattedDates: List<String>?,
    var latestDate: String?
)
