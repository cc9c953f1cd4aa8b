/*
 * Holds one celebrity's monthly starlight record as parsed by Gson, with every field nullable and
 * defaulting to null so absent keys stay null.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/**
 * Gson reads totalStarlights from either key name, keeping it as a String.
 */
data class ContributeActorDetail(
    val starlightMonthId: Int? = null,
    val year: String? = null,
    val monthCn: String? = null,
    val celebrityId: String? = null,
    val celebrityNickname: String? = null, // 艺人名字 / 昵称
    val celebrityAvatar: String? = null,
    val gender: Int? = null,
    @SerializedName(value = "totalStarlights", alternate = ["totalStarlight"]) val totalStarlights: String? = null,
    val status: Int? = null,
    val isFollow: Boolean? = null,
    val isSign: Boolean? = null,
    val continuousDays: Int? = null
)
