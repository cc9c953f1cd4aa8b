/*
 * Holds one group's entry on a contribution ranking, decoded by Gson from JSON. That JSON may use
 * camelCase or snake_case keys, or different words for the same value. Every property is nullable
 * and defaults to null, so a missing key leaves it null.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/**
 * Gson reads each annotated property from its main key or from any of its alternate keys; if
 * several appear in one object, the last one read wins. Because every parameter has a default,
 * Kotlin generates a no-argument constructor for Gson to use.
 */
data class ContributeRankGroupPage(
    @SerializedName(value = "groupId", alternate = ["group_id"]) val groupId: Long? = null,
    val groupName: String? = null,
    @SerializedName(value = "groupAvatar", alternate = ["logo", "group_logo"]) val groupAvatar: String? = null,
    val groupLevel: Int? = null,
    @SerializedName(value = "memberCount", alternate = ["currentMember", "current_member"]) val memberCount: Int? = null,
    @SerializedName(value = "maxMemberCount", alternate = ["maxMember", "max_member"]) val maxMemberCount: Int? = null,
    @SerializedName(value = "ownerId", alternate = ["leaderId", "leader_id"]) val ownerId: Long? = null,
    @SerializedName(value = "ownerName", alternate = ["leaderName", "leader_name"]) val ownerName: String? = null,
    @SerializedName(value = "ownerAvatar", alternate = ["leaderAvatar", "leader_avatar"]) val ownerAvatar: String? = null,
    val score: Long? = null,
    @SerializedName(value = "mvpUserId", alternate = ["bestUserId", "best_user_id"]) val mvpUserId: Long? = null,
    @SerializedName(value = "mvpName", alternate = ["bestUserName", "best_user_name"]) val mvpName: String? = null,
    @SerializedName(value = "mvpAvatar", alternate = ["bestUserAvatar", "best_user_avatar"]) val mvpAvatar: String? = null,
    @SerializedName(value = "ranking", alternate = ["rankNum", "rank_num"]) val ranking: String? = null,
    @SerializedName(value = "contribute", alternate = ["totalDkpCount", "total_dkp_count"]) val contribute: Long? = null,
    @SerializedName(value = "boxRuleId", alternate = ["box_rule_id"]) val boxRuleId: Int? = null,
    val groupStatus: Int? = null,
    val userStatus: Int? = null,
    val joinPermission: Int? = null
)
