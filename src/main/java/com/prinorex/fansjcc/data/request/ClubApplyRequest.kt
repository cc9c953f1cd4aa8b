/*
 * Requires a role number and a celebrity id, while the pre-check flag defaults to null so callers
 * may omit it.
 */
package com.prinorex.fansjcc.data.request

data class ClubApplyRequest(
    val applyRole: Int,
    val celebrityId: String,
    val isBeforeApplyCheck: Boolean? = null,
)
