package com.prinorex.fansjcc.data.response

/**
 * 棉花娃娃 — 点赞/取消点赞 响应。
 */
data class CottonDollsLikeResp(
    val liked: Boolean? = false,
    val likeCount: Int? = null,
)
