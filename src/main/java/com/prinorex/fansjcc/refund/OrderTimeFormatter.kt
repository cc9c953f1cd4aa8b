/*
 * Gives order details and list items the same time text, built from their label and purchase time.
 */
package com.prinorex.fansjcc.refund

import com.prinorex.fansjcc.data.response.PersonalOrderDetail
import com.prinorex.fansjcc.data.response.PersonalOrderItem

object OrderTimeFormatter {
    fun formatDetailTime(detail: PersonalOrderDetail): String =
        formatTimeLabel(detail.timeLabel, detail.purchaseTime)

    fun formatItemTime(item: PersonalOrderItem): String =
        formatTimeLabel(item.timeLabel, item.purchaseTime)

    private fun formatTimeLabel(timeLabel: String?, purchaseTime: String?): String {
        val label = (timeLabel ?: "").trim()
        val time = (purchaseTime ?: "").let { if (it.isBlank()) "--" else it }
        // The label is trimmed but the time is not, and a null or blank time shows as "--". For
        // example, label "Paid" with no time gives "Paid：--", and a blank label gives just the
        // time.
        return if (label.isBlank()) time else "$label：$time"
    }
}
