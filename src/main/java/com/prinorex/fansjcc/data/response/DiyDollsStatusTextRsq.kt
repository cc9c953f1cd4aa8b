/*
 * Pairs a required, non-null status text with an activity code that defaults to null.
 */
package com.prinorex.fansjcc.data.response

data class DiyDollsStatusTextRsq(
    val activityCode: String? = null,
    val statusText: String
)
