package com.prinorex.fansjcc.data.response

/**
 * isWearing is an Int flag, not a Boolean; any field may be null.
 */
data class CottonDollsGuardCottonDoll(
    val isWearing: Int? = null, // 是否佩戴
    val dollId: String? = null, // 娃娃id
    val dollName: String? = null, // 娃娃名称
    val imageUrl: String? = null, // 图片地址
    val level: Int? = null, //当前经验等级
    val levelName: String? = null, //当前经验等级名称
)
