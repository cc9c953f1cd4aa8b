/*
 * Gson wrapper for appearance options; items stays null when the field is absent.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

data class DiyDollAppearanceConfigResp(
    @SerializedName("items")
    val items: List<DiyDollAppearanceItem>? = null
)
