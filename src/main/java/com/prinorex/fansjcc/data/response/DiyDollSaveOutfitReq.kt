package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/** 穿搭设计保存请求 */
data class DiyDollSaveOutfitReq(
    @SerializedName("dollId") val dollId: Long,
    @SerializedName("hairId") val hairId: String,
    @SerializedName("clothId") val clothId: String
)
