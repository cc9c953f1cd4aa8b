/*
 * One appearance option read from JSON by Gson; every field is nullable and defaulted, so a
 * missing key leaves that property null.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

data class DiyDollAppearanceItem(
    @SerializedName("appearanceId")
    val appearanceId: String? = null,

    @SerializedName("gender")
    val gender: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("thumbUrl")
    val thumbUrl: String? = null,

    @SerializedName("previewUrl")
    val previewUrl: String? = null
)
