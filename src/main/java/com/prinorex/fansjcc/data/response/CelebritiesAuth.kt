/*
 * Holds nullable permission and state flags for one celebrity and derives from them whether the
 * add or remove blacklist action can be shown.
 */
package com.prinorex.fansjcc.data.response

data class CelebritiesAuth(
    var actorName: String?,
    var canBlock: Boolean?,
    var canAddBlacklist: Boolean?,
    var canRemoveBlacklist: Boolean?,
    var canFeature: Boolean?,
    var canMove: Boolean?,
    var celebrityId: String?,
    var clubName: String?,
    var isBlocked: Any?,
    var isBlacklisted: Boolean?,
    var isFeatured: Any?,
    var sectionId: Any?,
    var needRemark: Boolean?
) {
    /**
     * A null isBlacklisted counts as not blacklisted, but a null permission flag hides that
     * action.
     */
    val canShowAddBlacklist: Boolean
        get() = isBlacklisted != true && canAddBlacklist == true

    val canShowRemoveBlacklist: Boolean
        get() = isBlacklisted == true && canRemoveBlacklist == true

    val canOperateBlacklist: Boolean
        get() = canShowAddBlacklist || canShowRemoveBlacklist
}
