/*
 * Carries the chat peer's profile as parsed by Gson, accepting several JSON key spellings for
 * follow status and privacy type. It derives follow, mute and mutual flags by comparing the raw
 * nullable integers against FollowStatus codes, so a null or unknown status yields false
 * everywhere.
 */
package com.prinorex.fansjcc.data.response.privatechat

import com.google.gson.annotations.SerializedName

data class ImTargetUserInfo(
    var userName: String? = null,
    var userId: Long? = null,
    /** followsStatus；接口字段命名可能不一致 */
    @SerializedName(value = "followsStatus", alternate = ["followStatus", "follow_status", "follows_status"])
    var followsStatus: Int? = null,
    /** 对方私信隐私类型 */
    @SerializedName(value = "privacyType", alternate = ["privacy_type", "privateMessagePrivacyType"])
    var privacyType: Int? = null,
    /** 我对对方是否免打扰，1 为免打扰 */
    var muteStatus: Int? = null,
    /** 免打扰备注 */
    var muteRemark: String? = null,
) {
    /** 我已关注对方 */
    fun iFollowPeer(): Boolean = followsStatus == FollowStatus.I_FOLLOW || followsStatus == FollowStatus.MUTUAL

    /** 对方关注我 */
    fun peerFollowsMe(): Boolean = followsStatus == FollowStatus.PEER_FOLLOWS || followsStatus == FollowStatus.MUTUAL

    /**
     * A null muteStatus reads as not muted; only exactly 1 mutes.
     */
    val isMuted: Boolean get() = muteStatus == 1

    val isMutual: Boolean get() = followsStatus == FollowStatus.MUTUAL
}
