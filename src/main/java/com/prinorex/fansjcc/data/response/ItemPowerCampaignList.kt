/*
 * Carries a campaign's id, its video and the initiating user, which is the only non-null field.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemPowerCampaignList(
    var campaignId: String?,
    var campaignVideo: String?,
    var initiatorUserId: ItemCheckinUser,
) : Parcelable
