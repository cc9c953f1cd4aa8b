/*
 * Models the JSON reply for a doll cabinet: the hasDoll flag, the doll's identity, preview,
 * guardian and outfit fields, all mapped by Gson through their @SerializedName keys. Each field is
 * nullable with a null default, so a key missing from the JSON reads as null. The one method
 * chooses the animated preview URL from the two preview fields.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName
import com.prinorex.fansjcc.cottondoll.DollUrlResolver

data class DiyDollCabinetResp(
    @SerializedName("hasDoll") val hasDoll: Boolean? = null,
    @SerializedName("dollId") val dollId: Long? = null,
    @SerializedName("dollName") val dollName: String? = null,
    @SerializedName("dollNo") val dollNo: String? = null,
    @SerializedName("gender") val gender: Int? = null,
    @SerializedName("previewUrl") val previewUrl: String? = null,
    @SerializedName("motionPreviewUrl") val motionPreviewUrl: String? = null,
    @SerializedName("guardianActorName") val guardianActorName: String? = null,
    @SerializedName("guardianCelebrityId") val guardianCelebrityId: String? = null,
    @SerializedName("guardDays") val guardDays: Int? = null,
    @SerializedName("outfitOwnedCount") val outfitOwnedCount: Int? = null,
    @SerializedName("companionDeclaration") val companionDeclaration: String? = null,
    @SerializedName("isWearing") val isWearing: Boolean? = null,
    @SerializedName("currentHairId") val currentHairId: String? = null,
    @SerializedName("currentClothId") val currentClothId: String? = null,
) {
    /**
     * Passes motionPreviewUrl ahead of previewUrl to DollUrlResolver.firstNonBlankUrl, so the
     * motion URL is the first candidate and the static preview the second; the result is nullable.
     */
    fun resolveAnimPreviewUrl(): String? =
        DollUrlResolver.firstNonBlankUrl(motionPreviewUrl, previewUrl)
}
