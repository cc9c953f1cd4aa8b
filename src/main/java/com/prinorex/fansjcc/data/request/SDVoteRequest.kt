/*
 * Holds a vote count, timestamp and playlet id as mutable, nullable fields.
 */
package com.prinorex.fansjcc.data.request

import androidx.annotation.Keep

@Keep
data class SDVoteRequest(
    var votes: Int?,
    var timestamp: Long?,
    var playletId: Long?,
)
