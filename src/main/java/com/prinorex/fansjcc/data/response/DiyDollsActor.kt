package com.prinorex.fansjcc.data.response

/** 艺人信息 */
data class DiyDollsActor(
    val actorId: String? = null,
    val actorName: String? = null,
    val actorAvatar: String? = null,
    val sortNo: Int? = null,
    val reservationCount: Long? = null,
    val fansLevel: Int? = null,
    val eligible: Boolean? = null,
    val currentGuard: Boolean? = null
)
