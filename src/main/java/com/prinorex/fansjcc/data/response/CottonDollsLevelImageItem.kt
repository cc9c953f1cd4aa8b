/*
 * Gson model for one level entry holding the level number, name, image URLs and narration; each
 * URL field also reads its snake_case key through the alternate names.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON stays null.
 */
data class CottonDollsLevelImageItem(
    @SerializedName(value = "level")
    val level: Int? = null,
    @SerializedName(value = "name")
    val name: String? = null,
    @SerializedName(value = "imageUrl", alternate = ["image_url"])
    val imageUrl: String? = null,
    @SerializedName(value = "gifImageUrl", alternate = ["gif_image_url"])
    val gifImageUrl: String? = null,
    @SerializedName(value = "notActivatedUrl", alternate = ["not_activated_url"])
    val notActivatedUrl: String? = null,
    @SerializedName(value = "narration")
    val narration: String? = null,
)
