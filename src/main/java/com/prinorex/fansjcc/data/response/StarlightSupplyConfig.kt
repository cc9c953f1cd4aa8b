/*
 * Holds supply settings, with flags stored as integers and per-tier starlight amounts, all
 * defaulting to zero.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

data class StarlightSupplyConfig(
    @SerializedName(value = "open", alternate = ["opened"])
    val opened: Int = 0,
    val supplyStarlight: Long = 0L,
    val claimedToday: Int = 0,
    val normalStarlightNum: Int = 0,
    val monthStarlightNum: Int = 0,
    val seasonStarlightNum: Int = 0,
    val yearStarlightNum: Int = 0,
)
