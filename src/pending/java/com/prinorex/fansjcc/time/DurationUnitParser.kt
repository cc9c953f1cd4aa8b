/*
 * Converts duration unit designators into kotlin.time DurationUnit values. Unknown input always
 * throws IllegalArgumentException. parseIsoUnit reads ISO-8601 designators, where the meaning
 * depends on whether the character comes from the time part. fromShortName maps short unit names
 * by exact, case-sensitive match.
 */
package com.prinorex.fansjcc.time

import kotlin.time.DurationUnit

public open class DurationUnitParser : DurationParserBase() {
    public companion object {
        @JvmStatic
        public fun parseIsoUnit(char: Char, isTimeComponent: Boolean): DurationUnit =
            if (isTimeComponent) {
                // Within the time part, 'M' means minutes.
                when (char) {
                    'H' -> DurationUnit.HOURS
                    'M' -> DurationUnit.MINUTES
                    'S' -> DurationUnit.SECONDS
                    else -> throw IllegalArgumentException("Invalid duration ISO time unit: $char")
                }
            } else {
                // Outside the time part, only days are supported. For example, 'M' (months) or 'Y'
                // throws here.
                when (char) {
                    'D' -> DurationUnit.DAYS
                    else -> throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $char")
                }
            }

        @JvmStatic
        public fun fromShortName(shortName: String): DurationUnit = when (shortName) {
            "ns" -> DurationUnit.NANOSECONDS
            "us" -> DurationUnit.MICROSECONDS
            "ms" -> DurationUnit.MILLISECONDS
            "s" -> DurationUnit.SECONDS
            "m" -> DurationUnit.MINUTES
            "h" -> DurationUnit.HOURS
            "d" -> DurationUnit.DAYS
            else -> throw IllegalArgumentException("Unknown duration unit short name: $shortName")
        }
    }
}
