package com.prinorex.fansjcc.data.response

/**
 * 粉圈屏蔽信息
 */
data class FanClubMuteVo(
    val celebrityId: String? = null,
    val clubName: String? = null,
    val isMuted: Boolean = false,
    /** 是否已被拉黑 */
    val isBlacklisted: Boolean = false,
)
