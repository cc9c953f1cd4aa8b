/*
 * Holds nullable station statistics: an open flag, an actor id and two Long counts.
 */
package com.prinorex.fansjcc.data.response

data class DiyDollsStationStatsResp(
    val opened: Boolean? = null,
    val actorId: String? = null,
    val totalGuardCount: Long? = null,
    val todayActiveDollCount: Long? = null
)
