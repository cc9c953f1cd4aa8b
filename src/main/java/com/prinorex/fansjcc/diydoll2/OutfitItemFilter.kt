/*
 * Classifies outfit items as wearable, exclusive or standard from their nullable fields.
 */
package com.prinorex.fansjcc.diydoll2

import com.prinorex.fansjcc.data.response.DiyDollOutfitItem

object OutfitItemFilter {
    fun isWearable(item: DiyDollOutfitItem): Boolean {
        // A null wearable flag counts as wearable; only an explicit false returns false.
        return item.wearable != false
    }

    fun isExclusive(item: DiyDollOutfitItem): Boolean {
        val label = item.exclusiveLabel?.trim().orEmpty()
        // Exclusive either by type code or by the label text
        return item.exclusiveType == 1 ||
            item.exclusiveType == 2 ||
            label.contains("金") ||
            label.contains("钻")
    }

    /**
     * Standard means neither of the two checks above returns true.
     */
    fun isStandard(item: DiyDollOutfitItem): Boolean {
        return !isWearable(item) && !isExclusive(item)
    }
}
