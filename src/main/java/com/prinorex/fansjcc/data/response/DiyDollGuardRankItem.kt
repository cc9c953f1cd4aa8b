/*
 * Gson-mapped entry in a doll guard ranking, holding a rank and its display text, the owner's
 * identity, the doll's name and preview, day counts and a level title. Every field is nullable and
 * defaults to null, so a key absent from the JSON leaves that field null.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

data class DiyDollGuardRankItem(
    @SerializedName("rank") val rank: Int? = null,
    @SerializedName("rankText") val rankText: String? = null,
    @SerializedName("ownerUserId") val ownerUserId: String? = null,
    @SerializedName("ownerNickname") val ownerNickname: String? = null,
    @SerializedName("ownerAvatar") val ownerAvatar: String? = null,
    @SerializedName("dollName") val dollName: String? = null,
    @SerializedName("dollPreviewUrl") val dollPreviewUrl: String? = null,
    @SerializedName("guardDays") val guardDays: Int? = null,
    @SerializedName("activeDays") val activeDays: Int? = null,
    @SerializedName("guardLevelTitle") val guardLevelTitle: String? = null,
)
