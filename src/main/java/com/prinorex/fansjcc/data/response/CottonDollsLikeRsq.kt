/*
 * Carries a rank type (default 0), plus a nullable target user id and celebrity id.
 */
package com.prinorex.fansjcc.data.response

data class CottonDollsLikeRsq(
    val rankType: Int? = 0,
    val targetUserId: Long? = null,
    val celebrityId: String? = null
)
