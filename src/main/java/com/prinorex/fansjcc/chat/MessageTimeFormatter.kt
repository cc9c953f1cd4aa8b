package com.prinorex.fansjcc.chat

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Time labels between chat messages: a label shows when more than five minutes passed since the
 * previous message (or it is the first one).
 */
object MessageTimeFormatter {
    private const val GAP_MS = 5 * 60 * 1000L

    fun isGapExceeded(previousMs: Long?, currentMs: Long): Boolean =
        previousMs == null || currentMs - previousMs > GAP_MS

    /** "HH:mm" today, "MM-dd HH:mm" this year, "yyyy-MM-dd HH:mm" before. */
    fun formatTimestamp(timeMs: Long): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = timeMs }
        val pattern = when {
            now.get(Calendar.YEAR) != then.get(Calendar.YEAR) -> "yyyy-MM-dd HH:mm"
            now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR) -> "MM-dd HH:mm"
            else -> "HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMs))
    }
}
