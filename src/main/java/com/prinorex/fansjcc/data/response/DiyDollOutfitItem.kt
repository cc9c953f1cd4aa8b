/*
 * Holds one outfit entry that Gson reads from JSON. Every field is nullable and defaults to null,
 * so a key missing from the response stays null instead of failing.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/**
 * Used for each entry in the hairs and clothes lists. Because owned and wearable are nullable
 * Booleans, callers must handle null apart from false.
 */
data class DiyDollOutfitItem(
    @SerializedName("itemId") val itemId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("thumbUrl") val thumbUrl: String? = null,
    @SerializedName("previewUrl") val previewUrl: String? = null,
    @SerializedName("owned") val owned: Boolean? = null,
    @SerializedName("wearable") val wearable: Boolean? = null,
    @SerializedName("toast") val toast: String? = null,
    @SerializedName("priceLabel") val priceLabel: String? = null,
    @SerializedName("exclusiveLabel") val exclusiveLabel: String? = null,
    @SerializedName("exclusiveType") val exclusiveType: Int? = null,
)
