/*
 * Holds start and end dates as plain strings; this class enforces no date format or order.
 */
package com.prinorex.fansjcc.data.request

import androidx.annotation.Keep

@Keep
data class StarlightSendDateRangeRequest(
    val startDate: String,
    val endDate: String
)
