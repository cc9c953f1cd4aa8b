/*
 * Holds one GMT instant as broken-down calendar fields plus a timestamp. Ordering uses the
 * timestamp alone, while equality and hashing use all nine fields. The companion's epoch constant
 * is a ktor GMTDate, not an instance of this class.
 */
package com.prinorex.fansjcc.date

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay

/**
 * Represents a time in GMT timezone.
 */
class GmtDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: WeekDay,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long
) : Comparable<GmtDate> {

    /**
     * Only the timestamp is compared, so two instances with equal timestamps but different fields
     * compare as 0 while equals returns false.
     */
    override fun compareTo(other: GmtDate): Int = timestamp.compareTo(other.timestamp)

    /**
     * Fields are checked in declaration order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GmtDate) return false

        if (seconds != other.seconds) return false
        if (minutes != other.minutes) return false
        if (hours != other.hours) return false
        if (dayOfWeek != other.dayOfWeek) return false
        if (dayOfMonth != other.dayOfMonth) return false
        if (dayOfYear != other.dayOfYear) return false
        if (month != other.month) return false
        if (year != other.year) return false
        return timestamp == other.timestamp
    }

    /**
     * Folds the same nine fields that equals checks, multiplying by 31 each step, so equal
     * instances hash alike. Int overflow wraps silently. Example: seconds 1 and minutes 2 give
     * 31*1+2 = 33 after two steps.
     */
    override fun hashCode(): Int {
        var result = seconds
        result = 31 * result + minutes
        result = 31 * result + hours
        result = 31 * result + dayOfWeek.hashCode()
        result = 31 * result + dayOfMonth
        result = 31 * result + dayOfYear
        result = 31 * result + month.hashCode()
        result = 31 * result + year
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "GMTDate(seconds=$seconds, minutes=$minutes, hours=$hours, dayOfWeek=$dayOfWeek, " +
            "dayOfMonth=$dayOfMonth, dayOfYear=$dayOfYear, month=$month, year=$year, timestamp=$timestamp)"
    }

    /**
     * EPOCH is ktor's GMTDate built at timestamp 0, so it cannot be passed to this class's
     * compareTo.
     */
    companion object {
        /**
         * A timestamp of an epoch (January 1, 1970, 00:00:00).
         */
        @Suppress("DEPRECATION_ERROR", "INAPPLICABLE_JVM_NAME")
        val EPOCH = io.ktor.util.date.GMTDate(0L)
    }
}
