/*
 * Holds one push date and its status code; each status helper compares the raw string to a fixed
 * code, so null or unknown status makes all of them false.
 */
package com.prinorex.fansjcc.data.reponse_recommend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class PushDates(
    // 推送日期格式: yyyy-MM-dd
    val checkinDate: String? = null,
    // 推送状态:0_补推成功, 1_推送成功, 2_可选, 3_不可选
    val status: String? = null
) {
    fun isMakeupDone(): Boolean = status == "0"
    fun isNormalSent(): Boolean = status == "1"
    fun isSelectable(): Boolean = status == "2" && !(isNormalSent() || isMakeupDone())
    fun isNotSend(): Boolean = status == "3" && !(isNormalSent() || isMakeupDone() )
    fun isSent(): Boolean = isNormalSent()

    /**
     * A null or blank argument falls back to the device's current date as yyyy-MM-dd, and the
     * match is exact string equality, so checkinDate needs the same zero-padded form.
     */
    fun isTodayDate(today: String? = null): Boolean {
        val queryDate = today.takeUnless { it.isNullOrBlank() }
            ?: SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        return checkinDate == queryDate
    }
}
