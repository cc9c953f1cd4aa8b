/*
 * Parses date strings in several fixed formats and turns the time from a parsed date to today into
 * a text span of years, months and days. describeElapsed is the entry point: it parses, moves both
 * ends to local midnight with startOfDay, then formatSpan counts whole years and months before
 * leaving the remainder to daysBetween.
 */
package com.prinorex.fansjcc.dolldetail

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * Order matters: SimpleDateFormat.parse accepts a leading match and ignores trailing text, so
     * the patterns with a time part are tried before the date-only ones.
     */
    private val DATE_PATTERNS = listOf(
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd",
        "yyyy/MM/dd HH:mm:ss",
        "yyyy/MM/dd"
    )

    /**
     * Returns null for null, blank or unmatched input. A pattern that fails throws inside
     * runCatching, and the loop moves on to the next one.
     */
    fun parseDate(value: String?): Date? {
        val text = value?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        for (pattern in DATE_PATTERNS) {
            runCatching {
                val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
                // This return leaves parseDate itself, because runCatching is inline, so the first
                // pattern that parses wins.
                return format.parse(text)
            }
        }
        return null
    }

    fun daysBetween(start: Date, end: Date): Long {
        val startCal = startOfDay(start)
        val endCal = startOfDay(end)
        val diffMs = endCal.timeInMillis - startCal.timeInMillis
        // Both ends are truncated to midnight, so the result counts calendar days; it is negative
        // when end is before start.
        return diffMs / (1000L * 60 * 60 * 24)
    }

    fun describeElapsed(value: String?, now: Date = Date()): String? {
        val date = parseDate(value) ?: return null
        val startCal = startOfDay(date)
        val endCal = startOfDay(now)
        // 计入当天
        endCal.add(Calendar.DAY_OF_MONTH, 1)
        // A date two or more days in the future returns null; tomorrow gives an empty span, shown
        // as "0天".
        if (endCal.before(startCal)) return null
        return formatSpan(startCal, endCal)
    }

    private fun startOfDay(date: Date): Calendar {
        return Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    /**
     * Each loop adds to the previous cursor, so a day of month that a shorter month clamps stays
     * clamped for later steps.
     */
    private fun formatSpan(startCal: Calendar, endCal: Calendar): String {
        var cursor = startCal.clone() as Calendar
        var years = 0
        while (true) {
            val next = (cursor.clone() as Calendar).apply { add(Calendar.YEAR, 1) }
            if (next.after(endCal)) break
            cursor = next
            years++
        }
        var months = 0
        while (true) {
            val next = (cursor.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
            if (next.after(endCal)) break
            cursor = next
            months++
        }
        var days = daysBetween(cursor.time, endCal.time)

        val span = buildString {
            if (years > 0) append(years.toString() + "年")
            if (months > 0) append(months.toString() + "个月")
            // Days are shown when non-zero, or when nothing was appended, so an empty span still
            // renders "0天".
            if (days > 0 || isEmpty()) append(days.toString() + "天")
        }
        return span
    }
}
