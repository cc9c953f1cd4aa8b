/*
 * Holds one user's vote tally for a date: votes, used and remaining counts, all nullable.
 */
package com.prinorex.fansjcc.data.response

data class SDVoteBean(
    var remainingVotes: Int?,
    var usedVotes: Int?,
    var userId: Long?,
    var voteDate: String?,
    var votes: Int?
)
