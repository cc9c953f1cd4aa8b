package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/**
 * 棉花娃娃 — 我的-守护详情 响应。
 */
data class CottonDollsGuardDetailResp(
    val isFollow: Boolean? = null,
    val isOpenGuard: Boolean? = null,

    val guardName: String? = null,

    @SerializedName(value = "recommendNameList", alternate = ["recommend_name_list"])
    val recommendNameList: List<String>? = null,

    val guardDays: Int? = null,
    val guardNo: String? = null,

    @SerializedName(value = "dolls", alternate = ["cottonDolls", "cotton_dolls", "cottonDoll"])
    val dolls: CottonDollsGuardDetailDolls? = null,

    @SerializedName(value = "highestUnlockLevel", alternate = ["highest_unlock_level"])
    val highestUnlockLevel: Int? = null,

    /** 当前等级 */
    val currentLevel: Int? = null,
    /** 当前亲密度值 */
    val currentExperience: Int? = null,
    /** 经验加成 */
    val expBonus: Int? = null,
    /** 下一等级 */
    val nextLevel: Int? = null,
    /** 升到下一级所需的亲密度 */
    val nextExperience: Int? = null,
    /** 棉花娃娃价格 */
    val price: Int? = null,
)
