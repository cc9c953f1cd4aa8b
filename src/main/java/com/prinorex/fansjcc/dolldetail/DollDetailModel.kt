/*
 * Carries the display-ready doll detail built by DollDetailMapper.toDetailModel and works out from
 * it which action layout to show.
 */
package com.prinorex.fansjcc.dolldetail

import com.prinorex.fansjcc.diydoll.detail.DollDetailActionLayout
import com.prinorex.fansjcc.diydoll.detail.DollDetailType

data class DollDetailModel(
    val ownerUserId: String?,
    val ownerNickname: String?,
    val type: DollDetailType,
    val dollId: Long?,
    val dollName: String?,
    val previewUrl: String?,
    val declaration: String?,
    val guardianName: String?,
    val guardianId: String?,
    val ageText: String?,
    val guardDaysText: String?,
    val guardHomeTab: Int?,
    val gender: Int? = null,
) {
    /**
     * True only for a DIY doll with a non-blank owner id and a known dollId.
     */
    val isOwnedDiy: Boolean
        get() = type == DollDetailType.DIY &&
            !ownerUserId.isNullOrBlank() &&
            dollId != null

    val hasGuardianInfo: Boolean
        get() = !guardianId.isNullOrBlank() && guardHomeTab != null

    val actionLayout: DollDetailActionLayout
        get() = when {
            // The order matters. Every model that matches this branch would also match the next
            // one, so this check must come first.
            type == DollDetailType.DIY && isOwnedDiy && hasGuardianInfo -> DollDetailActionLayout.TWO_ACTIONS
            type == DollDetailType.DIY && isOwnedDiy -> DollDetailActionLayout.ID_CARD_PRIMARY
            type == DollDetailType.GUARD && hasGuardianInfo -> DollDetailActionLayout.GUARD_PRIMARY
            else -> DollDetailActionLayout.NONE
        }
}
