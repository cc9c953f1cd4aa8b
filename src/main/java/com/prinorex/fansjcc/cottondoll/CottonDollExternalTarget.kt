package com.prinorex.fansjcc.cottondoll

/**
 * External many-to-one view-model:
 * whichever business payload arrives (fan-group, user-info, etc.), state is first normalized to this target.
 */
data class CottonDollExternalTarget(
    val url: String?,
    val celebrityId: String?,
    val homeTab: Int?,
)
