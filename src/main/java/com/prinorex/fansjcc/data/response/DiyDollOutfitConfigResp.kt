package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/** 娃娃 DIY 换装配置。 */
data class DiyDollOutfitConfigResp(
    @SerializedName("hairs") val hairs: List<DiyDollOutfitItem>? = null,
    @SerializedName("clothes") val clothes: List<DiyDollOutfitItem>? = null,
)
