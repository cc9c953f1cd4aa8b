package com.prinorex.fansjcc.data.response

/**
 * A star-light box an actor's medal would unlock, shown before it is won.
 */
data class StarlightBoxUnlockPreviewItem(
    val id: Long?,
    val snapshotId: Long?,
    val celebrityId: String?,
    val celebrityName: String?,
    val targetMonth: String?,
    val medalName: String?,
    val currentRank: Int?,
    val rewardStarlight: Int?,
    val boxLevel: Int?,
    val boxImageUrl: String?
)
