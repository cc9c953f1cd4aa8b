package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/**
 * 个人排行榜页面数据。
 */
data class ContributeRankPersonalPage(
    @SerializedName("userId", alternate = ["user_id", "userID"])
    val userId: Long? = null,
    @SerializedName("nickname", alternate = ["nickName", "nick_name"])
    val nickname: String? = null,
    val username: String? = null,
    val avatar: String? = null,
    val score: Long? = null,
    val level: Int? = null,
    val memberStatus: Int? = null,
    @SerializedName("ranking", alternate = ["rankNum", "rank_num"])
    val ranking: String? = null,
    val membershipType: Int? = null,
    val fanItinerary: Boolean? = null,
    val decorations: List<ContributeDecoration>? = null,
    @SerializedName("boxLevel", alternate = ["box_level"])
    val boxLevel: Int? = null,
    val boxImgUrl: String? = null,
    @SerializedName("boxId", alternate = ["box_id"])
    val boxId: Int? = null,
    @SerializedName("boxRuleId", alternate = ["box_rule_id"])
    val boxRuleId: Int? = null,
    @SerializedName("contribute", alternate = ["totalDkpCount", "total_dkp_count"])
    val contribute: Long? = null,
    @SerializedName("boxContribute", alternate = ["box_contribute"])
    val boxContribute: Int? = null
)
