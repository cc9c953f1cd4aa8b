package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/**
 * User detail item in the VIP contribution list.
 *
 * The @SerializedName alternates let Gson accept the other field names the payload may use.
 */
data class ContributeVipContributeDetail(
    @SerializedName(value = "userId", alternate = ["user_id", "userID"])
    val userId: Long? = null,

    @SerializedName(value = "nickname", alternate = ["nickName", "nick_name"])
    val nickname: String? = null,

    @SerializedName(value = "username", alternate = ["userName", "user_name", "name"])
    val username: String? = null,

    @SerializedName(value = "avatar", alternate = ["headImg", "head_img", "headUrl", "head_url", "avatarUrl", "avatar_url", "userAvatar", "user_avatar"])
    val avatar: String? = null,

    val score: Long? = null,

    val level: Int? = null,

    val memberStatus: Int? = null,

    @SerializedName(value = "ranking", alternate = ["rankNum", "rank_num"])
    val ranking: String? = null,

    val membershipType: Int? = null,

    val fanItinerary: Boolean? = null,

    @SerializedName(
        value = "decorations",
        alternate = [
            "usingDecorationList",
            "using_decoration_list",
            "decorationList",
            "decoration_list",
            "usingDecorations",
        ]
    )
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
