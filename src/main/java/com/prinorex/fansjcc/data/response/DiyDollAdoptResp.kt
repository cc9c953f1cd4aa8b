package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/**
 * DIY 造物领养结果
 */
data class DiyDollAdoptResp(

    /**
     * 造物 ID
     */
    @SerializedName("dollId")
    val dollId: Long? = null,

    /**
     * 造物名称
     */
    @SerializedName("dollName")
    val dollName: String? = null,

    /**
     * 编号
     */
    @SerializedName("dollNo")
    val dollNo: String? = null,

    /**
     * 领养日期
     */
    @SerializedName("adoptDate")
    val adoptDate: String? = null,

    /**
     * 立绘资源 URL（可为空）
     */
    @SerializedName("previewUrl")
    val previewUrl: String? = null,

    /**
     * 衣橱总数
     */
    @SerializedName("outfitCount")
    val outfitCount: Int? = null
)
