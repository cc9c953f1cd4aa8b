package com.prinorex.fansjcc.award

/**
 * 发送奖励时的请求参数
 *
 *  - `content`：上报的内容文本；
 *  - `awardListJson`：奖励列表的 JSON 字符串。
 */
internal data class SpringSendFwAwardParams(
    val content: String = "",
    val awardListJson: String = "",
)
