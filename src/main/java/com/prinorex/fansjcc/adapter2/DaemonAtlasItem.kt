/*
 * Holds one atlas cell's data; DaemonAtlasAdapter binds its label, images, badge and slotUnlocked
 * flag.
 */
package com.prinorex.fansjcc.adapter2

data class DaemonAtlasItem(
    val label: String,
    val imageRes: Int,
    val imageUrl: String?,
    val levelBadgeRes: Int?,
    val lockedByHighestLevel: Boolean,
    val slotUnlocked: Boolean,
    val gifImageUrl: String?,
    val narration: String?,
)
