package com.prinorex.fansjcc.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A member of a fans club as the club's managers see it. role, roleName, muteStatus and isBlacklisted change
 * on the client after a management action succeeds.
 */
@Parcelize
data class CirMembersMgrItem(
    val userId: Long?,
    val nickname: String?,
    val avatar: String?,
    var role: Int?,
    var roleName: String?,
    var muteStatus: Int?,
    var isBlacklisted: Boolean?,
    val exp: Int?,
    val level: Int?,
    val membershipType: Int?
) : Parcelable
