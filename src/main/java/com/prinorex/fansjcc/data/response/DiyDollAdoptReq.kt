package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/**
 * DIY 造物领养请求
 */
data class DiyDollAdoptReq(
    /**
     * 性别
     */
    @SerializedName("gender")
    val gender: Int,

    /**
     * 外观标识
     */
    @SerializedName("appearanceId")
    val appearanceId: String?,

    /**
     * 造物名称
     */
    @SerializedName("dollName")
    val dollName: String
)
