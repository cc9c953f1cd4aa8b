package com.prinorex.fansjcc.data.response

/**
 * With nothing given, completed is false while every other field is null.
 */
data class CottonDollsExperienceTaskList(
    val ruleType: Int? = null, // 规则类型
    val taskName: String? = null, // 任务名称
    val description: String? = null, // 任务描述
    val experience: Int? = null, // 赠送经验值
    val dailyLimit: Int? = null, // 每日可完成上限
    val dailyCount: Int? = null, // 当天完成次数
    val completed: Boolean? = false // 是否已完成
)
