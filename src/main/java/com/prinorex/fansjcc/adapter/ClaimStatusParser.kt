/*
 * Turns a server claim status string into the claim button state without regard to case; parse
 * only delegates to parseStatus.
 */
package com.prinorex.fansjcc.adapter

object ClaimStatusParser {

    fun parse(status: String?): ClaimActionState {
        return parseStatus(status)
    }

    // Unknown or missing statuses are treated as expired.
    fun parseStatus(status: String?): ClaimActionState {
        // uppercase() lets "issued" or "Claimed" match their upper-case branches.
        return when (status.orEmpty().uppercase()) {
            "ISSUED" -> ClaimActionState.CLAIM
            "CLAIMED" -> ClaimActionState.CLAIMED
            "EXPIRED" -> ClaimActionState.EXPIRED
            else -> ClaimActionState.EXPIRED
        }
    }
}
