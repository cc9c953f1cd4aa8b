/*
 * Pairs a required actor id with an optional activity code.
 */
package com.prinorex.fansjcc.data.response

data class DiyDollsGuardSetRsq(
    val activityCode: String? = null,
    val actorId: String
)
