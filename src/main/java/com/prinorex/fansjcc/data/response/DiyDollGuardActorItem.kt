/*
 * Holds one guard-actor entry from a JSON reply, mapped by Gson through @SerializedName; every
 * field is nullable with a null default, so absent keys stay null.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

data class DiyDollGuardActorItem(
    @SerializedName("celebrityId") val celebrityId: String? = null,
    @SerializedName("celebrityName") val celebrityName: String? = null,
    @SerializedName("avatarUrl") val avatarUrl: String? = null,
    @SerializedName("topRank") val topRank: Int? = null,
    @SerializedName("reserveCount") val reserveCount: Int? = null,
    @SerializedName("isGuarding") val isGuarding: Boolean? = null,
)
