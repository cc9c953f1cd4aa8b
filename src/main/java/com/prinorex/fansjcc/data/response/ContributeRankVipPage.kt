package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/**
 * 粉贡榜会员分页数据。
 */
data class ContributeRankVipPage(
    @SerializedName(value = "userId", alternate = ["user_id", "userID"])
    val userId: Long? = null,
    @SerializedName(value = "nickname", alternate = ["nickName", "nick_name"])
    val nickname: String? = null,
    val username: String? = null,
    val avatar: String? = null,
    val score: Long? = null,
    val level: Int? = null,
    val memberStatus: Int? = null,
    @SerializedName(value = "ranking", alternate = ["rankNum", "rank_num"])
    val ranking: String? = null,
    val membershipType: Int? = null,
    val fanItinerary: Boolean? = null,
    val decorations: List<ContributeDecoration>? = null,
    @SerializedName(value = "boxLevel", alternate = ["box_level"])
    val boxLevel: Int? = null,
    val boxImgUrl: String? = null,
    @SerializedName(value = "boxId", alternate = ["box_id"])
    val boxId: Int? = null,
    @SerializedName(value = "boxRuleId", alternate = ["box_rule_id"])
    val boxRuleId: Int? = null,
    @SerializedName(value = "contribute", alternate = ["totalDkpCount", "total_dkp_count"])
    val contribute: Long? = null,
    val boxContribute: Int? = null
)
