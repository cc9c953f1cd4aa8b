package com.prinorex.fansjcc.data.response

/**
 * 获取当前玩偶响应
 */
data class CottonDollsCurrentUsedCottonResp(
    /** 明星ID */
    val celebrityId: String? = null,

    /** 棉花娃娃ID */
    val dollId: Int? = null,

    /** 守护名称 */
    val guardName: String? = null,

    /** 守护天数 */
    val guardDays: Int? = null,

    /** 旁白 */
    val narration: String? = null,

    /** GIF 图片地址 */
    val gifImageUrl: String? = null
)
