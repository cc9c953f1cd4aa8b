/*
 * Describes one outfit cell. Without an imageUrl, or with a blank one, the grid shows imageRes,
 * which defaults to the placeholder drawable.
 */
package com.prinorex.fansjcc.growth

import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.plushdoll.adapter.PlushOutfitTier

data class PlushOutfitGridItem(
    val label: String,
    val tierBadgeText: String,
    val tier: PlushOutfitTier,
    val equipped: Boolean,
    val imageRes: Int = R.drawable.ic_plush_placeholder,
    val imageUrl: String? = null,
)
