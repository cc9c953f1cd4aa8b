/*
 * Holds a doll's image references: one per level, an initial look and a shadow.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/**
 * Gson writes the camelCase names but reads either the camelCase or the snake_case key into each
 * field; absent keys stay null.
 */
data class CottonDollsGuardDetailDolls(

    @SerializedName(value = "levelImageList", alternate = ["level_image_list"])
    val levelImageList: List<CottonDollsLevelImageItem>? = null, // 娃娃等级形象图列表

    @SerializedName(value = "initImage", alternate = ["init_image"])
    val initImage: String? = null, // 初始形象图

    @SerializedName(value = "shadowImage", alternate = ["shadow_image"])
    val shadowImage: String? = null, // 阴影形象图

)
