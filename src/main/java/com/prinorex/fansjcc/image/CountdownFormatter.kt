package com.prinorex.fansjcc.image

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Start times of star rallies and share labels: server time text ("yyyy-MM-dd HH:mm:ss") to
 * millis, same-day / next-day checks and the short labels shown beside a countdown.
 */
object CountdownFormatter {

    /** The formatter itself, for Java callers (CountdownFormatter.instance). */
    @JvmField
    val instance: CountdownFormatter = this

    /** A countdown (ms) runs live only within the last day before the start. */
    private const val LIVE_WINDOW_MILLIS = 24 * 60 * 60 * 1000L

    /** Length (ms) of the live-countdown window. */
    val durationMillis: Long get() = LIVE_WINDOW_MILLIS

    /** HTML text of a start time outside the live window; the date part in highlightColor. */
    class FormattedCountdown(val text: String)

    /**
     * "今日HH:mm" / "明日HH:mm" / "MM月dd日 HH:mm" of startMillis (or of now + countdown when the start
     * time is unknown), highlighted, followed by "开始".
     */
    fun buildCountdown(countdown: Long, startMillis: Long, highlightColor: Int): FormattedCountdown {
        val now = System.currentTimeMillis()
        val time = if (startMillis > 0) startMillis else now + countdown
        val zone = TimeZone.getDefault()
        val date = when {
            isSameDay(now, time, zone) -> "今日" + formatTime(time, zone)
            isTomorrow(now, time, zone) -> "明日" + formatTime(time, zone)
            else -> formatMonthDayTime(time, zone)
        }
        val color = String.format("#%06X", 0xFFFFFF and highlightColor)
        return FormattedCountdown("<font color='$color'>$date</font>开始")
    }

    fun parseToMillis(raw: String?): Long? {
        if (raw.isNullOrBlank()) return null
        raw.trim().toLongOrNull()?.let { return it }
        for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss")) {
            try {
                return SimpleDateFormat(pattern, Locale.CHINA).parse(raw.trim())?.time
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return null
    }

    fun isWithinDuration(countdown: Long?): Boolean =
        countdown != null && countdown in 0..LIVE_WINDOW_MILLIS

    fun isSameDay(first: Long, second: Long, timeZone: TimeZone): Boolean =
        dayIndex(first, timeZone) == dayIndex(second, timeZone)

    fun isTomorrow(now: Long, time: Long, timeZone: TimeZone): Boolean =
        dayIndex(time, timeZone) - dayIndex(now, timeZone) == 1L

    /** "HH:mm" */
    fun formatTime(millis: Long, timeZone: TimeZone): String = format("HH:mm", millis, timeZone)

    /** "MM月dd日 HH:mm" */
    fun formatMonthDayTime(millis: Long, timeZone: TimeZone): String =
        format("MM月dd日 HH:mm", millis, timeZone)

    private fun format(pattern: String, millis: Long, timeZone: TimeZone): String =
        SimpleDateFormat(pattern, Locale.CHINA).apply { this.timeZone = timeZone }.format(millis)

    private fun dayIndex(millis: Long, timeZone: TimeZone): Long {
        val calendar = Calendar.getInstance(timeZone).apply { timeInMillis = millis }
        return (millis + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) /
            (24 * 60 * 60 * 1000L)
    }
}
