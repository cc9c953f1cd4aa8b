/*
 * Gson-mapped guard station payload: overall doll counts, the station's dolls split into pages,
 * and two rankings, long-term and active, each paired with the caller's own entry.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

data class DiyDollGuardStationResp(
    @SerializedName("totalGuardDolls") val totalGuardDolls: Int? = null,
    @SerializedName("dailyActiveDolls") val dailyActiveDolls: Int? = null,
    @SerializedName("dollPages") val dollPages: List<List<DiyDollGuardStationDoll>>? = null,
    @SerializedName("longTermRank") val longTermRank: List<DiyDollGuardRankItem>? = null,
    @SerializedName("myRank") val myRank: DiyDollGuardRankItem? = null,
    @SerializedName("activeRank") val activeRank: List<DiyDollGuardRankItem>? = null,
    @SerializedName("myActiveRank") val myActiveRank: DiyDollGuardRankItem? = null,
)
