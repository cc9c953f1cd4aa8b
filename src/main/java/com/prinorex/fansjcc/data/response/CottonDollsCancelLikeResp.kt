package com.prinorex.fansjcc.data.response

/**
 * 取消点赞明星响应
 */
data class CottonDollsCancelLikeResp(
    /** 限时卡 */
    val limitedTimeCard: Int? = null
)
