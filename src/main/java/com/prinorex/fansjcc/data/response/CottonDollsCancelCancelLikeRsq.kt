package com.prinorex.fansjcc.data.response

/**
 * 取消点赞请求
 */
data class CottonDollsCancelCancelLikeRsq(
    /** 排行榜类型 */
    val rankType: Int = 0,

    /** 目标用户ID */
    val targetUserId: Long? = null,

    /** 明星ID */
    val celebrityId: String? = null
)
