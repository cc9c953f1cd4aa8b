/*
 * Describes one decoration record whose seven fields are all nullable, mapped by Gson so each
 * accepts either a camelCase or a snake_case JSON key.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/**
 * Gson reads either the value key or its alternate, and if both appear, the later one in the JSON
 * wins. Serialization writes only the camelCase name, and keys absent from the JSON leave fields
 * null.
 */
data class ContributeDecoration(
    @SerializedName(value = "decorationType", alternate = ["decoration_type"])
    val decorationType: Int? = null,

    @SerializedName(value = "decorationId", alternate = ["decoration_id"])
    val decorationId: String? = null,

    @SerializedName(value = "decorationName", alternate = ["decoration_name"])
    val decorationName: String? = null,

    @SerializedName(value = "celebrityId", alternate = ["celebrity_id"])
    val celebrityId: String? = null,

    @SerializedName(value = "decorationAlias", alternate = ["decoration_alias"])
    val decorationAlias: String? = null,

    @SerializedName(value = "decorationColor", alternate = ["decoration_color"])
    val decorationColor: String? = null,

    @SerializedName(value = "decorationImageUrl", alternate = ["decoration_image_url"])
    val decorationImageUrl: String? = null
)
