/*
 * Gson-mapped doll on the guard station, with its owner, a static preview, an animated image and a
 * declaration text; every field is nullable and defaults to null.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName
import com.prinorex.fansjcc.cottondoll.DollUrlResolver

data class DiyDollGuardStationDoll(
    @SerializedName("dollId") val dollId: Long? = null,
    @SerializedName("dollName") val dollName: String? = null,
    @SerializedName("ownerUserId") val ownerUserId: String? = null,
    @SerializedName("previewUrl") val previewUrl: String? = null,
    @SerializedName("gifImageUrl") val gifImageUrl: String? = null,
    @SerializedName("declaration") val declaration: String? = null,
) {
    /**
     * Passes gifImageUrl ahead of previewUrl, so the animated image is tried first and the static
     * preview is the fallback.
     */
    fun resolveAnimPreviewUrl(): String? =
        DollUrlResolver.firstNonBlankUrl(gifImageUrl, previewUrl)
}
