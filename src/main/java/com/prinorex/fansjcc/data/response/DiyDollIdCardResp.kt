package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/** 娃娃 DIY 身份卡。 */
data class DiyDollIdCardResp(
    @SerializedName("dollName") val dollName: String? = null,
    @SerializedName("dollNo") val dollNo: String? = null,
    @SerializedName("previewUrl") val previewUrl: String? = null,
    @SerializedName("adoptDate") val adoptDate: String? = null,
    @SerializedName("guardianActorName") val guardianActorName: String? = null,
    @SerializedName("guardianCelebrityId") val guardianCelebrityId: String? = null,
    @SerializedName("guardDays") val guardDays: Int? = null,
    @SerializedName("outfitOwnedCount") val outfitOwnedCount: Int? = null,
    @SerializedName("ownerNickname") val ownerNickname: String? = null,
    @SerializedName("ownerUserId") val ownerUserId: String? = null,
    @SerializedName("ownerAvatar") val ownerAvatar: String? = null,
    @SerializedName("qrCodeUrl") val qrCodeUrl: String? = null,
    @SerializedName("shareSlogan") val shareSlogan: String? = null,
    @SerializedName("gender") val gender: Int? = null,
)
