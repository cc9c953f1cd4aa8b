package com.prinorex.fansjcc.data.response

/**
 * 短剧日期
 */
data class ShortDramaDateBean(
    var date: Int?,
    var dateStr: String?
)
