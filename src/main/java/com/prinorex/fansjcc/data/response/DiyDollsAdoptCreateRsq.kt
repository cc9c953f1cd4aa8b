package com.prinorex.fansjcc.data.response

/** 创建领养 Body */
data class DiyDollsAdoptCreateRsq(
    val activityCode: String? = null,
    val adoptScene: String? = null,
    val gender: Int,
    val dollName: String,
    val hairItemId: Long? = null,
    val clothesItemId: Long? = null
)
