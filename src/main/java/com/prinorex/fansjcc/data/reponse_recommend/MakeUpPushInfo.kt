/*
 * Holds check-in streak figures, card count and makeup start time beside a required list of date
 * entries; the other fields are nullable with null defaults.
 */
package com.prinorex.fansjcc.data.reponse_recommend

data class MakeUpPushInfo(
    val continuousDays: Int? = null,//当前连续签到天数
    val remainCards: Int? = null,//剩余补签卡数量
    val pushDates: List<PushDates>, //日期集合
    val simulatedContinuousDays: Int? = null,// 模拟连续签到的天数
    val makeUpStartTime: String? = null,//    补签开启时间
    val currentDate: String? = null,
    val maxContinuousDays: Int? = null,//    最大连续签到天数

) {
    /**
     * One date entry, pairing a date string with a status string, both nullable.
     */
    data class PushDates(
        val checkinDate: String? = null,
        val status: String? = null
    )

}
