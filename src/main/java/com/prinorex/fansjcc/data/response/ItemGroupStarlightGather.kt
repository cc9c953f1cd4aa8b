/*
 * Carries one group's ranking entry as a Parcelable data class; every field is nullable, so
 * missing values stay null.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemGroupStarlightGather(
    var rank: Int?,
    var groupId: Long?,
    var groupName: String?,
    var groupLogo: String?,
    var rankingType: String?,
) : Parcelable
