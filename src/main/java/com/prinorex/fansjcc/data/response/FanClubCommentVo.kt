package com.prinorex.fansjcc.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the current user may do in one actor's fans club about a comment (block, blacklist, mute). The post's
 * CelebritiesAuth entries are copied into these field by field, in this order.
 */
@Parcelize
data class FanClubCommentVo(
    var actorName: String?,
    var canBlock: Boolean?,
    var canAddBlacklist: Boolean?,
    var canRemoveBlacklist: Boolean?,
    var canFeature: Boolean?,
    var celebrityId: String?,
    var clubName: String?,
    var isBlocked: Boolean?,
    var isBlacklisted: Boolean?,
    var isMuted: Boolean?,
    var isFeatured: Boolean?,
    var sectionId: String?,
    var needRemark: Boolean?,
    var canMute: Boolean? = null
) : Parcelable {
    /**
     * Null isBlacklisted counts as not blacklisted; null permission flags count as denied.
     */
    val canShowAddBlacklist: Boolean
        get() = isBlacklisted != true && canAddBlacklist == true

    val canShowRemoveBlacklist: Boolean
        get() = isBlacklisted == true && canRemoveBlacklist == true

    val canOperateBlacklist: Boolean
        get() = canShowAddBlacklist || canShowRemoveBlacklist
}
