/*
 * Holds a doll fragment exchange preview: the fragment and the user's suit, exchange day settings,
 * balances and costs for suit and universal fragments, and whether exchange is allowed. It also
 * builds a cost label and picks a preview image from the suit or fragment.
 */
package com.prinorex.fansjcc.data.response

import com.prinorex.fansjcc.cottondoll.DollUrlResolver

data class UserDollFragmentExchangeDetailResp(
    val fragment: UserDollFragmentItemResp? = null,
    val userSuit: UserDollSuitResp? = null,
    val exchangeDays: Int? = null,
    val minExchangeDays: Int? = null,
    val exchangeDaysStep: Int? = null,
    val requiredFragmentCount: Int? = null,
    val suitFragmentBalance: Int? = null,
    val universalFragmentBalance: Int? = null,
    val suitFragmentCost: Int? = null,
    val universalFragmentCost: Int? = null,
    val insufficientCount: Int? = null,
    val canExchange: Boolean? = null,
) {
    fun buildCostLabel(): String {
        // A null, blank or whitespace-only fragment name falls back to "套装", and the name is
        // trimmed.
        val suitFragmentName = fragment?.fragmentName?.trim().orEmpty().ifEmpty { "套装" }
        val suitCost = suitFragmentCost ?: 0
        val universalCost = universalFragmentCost ?: 0
        // Null costs print as 0: name " 星 " with suit cost 3 and no universal cost gives
        // "星*3+万能碎片*0".
        return "${suitFragmentName}*$suitCost+万能碎片*$universalCost"
    }

    fun resolvePreviewUrl(): String? {
        // First non-blank motion image and first non-blank still image, suit before fragment
        val motionImageUrl = listOf(
            userSuit?.motionImageUrl,
            fragment?.suitMotionImageUrl,
        ).firstOrNull { !it.isNullOrBlank() }
        val imageUrl = listOf(
            userSuit?.imageUrl,
            fragment?.suitImageUrl,
        ).firstOrNull { !it.isNullOrBlank() }
        // The motion image is passed ahead of the still image.
        return DollUrlResolver.firstNonBlankUrl(motionImageUrl, imageUrl)
    }
}
