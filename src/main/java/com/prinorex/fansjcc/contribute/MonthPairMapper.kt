/*
 * Looks up a fixed pair of ints for a month from 1 to 12; a null month or any other value returns
 * null.
 */
package com.prinorex.fansjcc.contribute

object MonthPairMapper {
    @JvmStatic
    fun monthToPair(month: Int?): Pair<Int, Int>? = when (month) {
        in 1..12 -> when (month) {
            1 -> 1 to 0
            2 -> 1 to 1
            3 -> 2 to 1
            4 -> 3 to 1
            5 -> 4 to 0
            6 -> 5 to 0
            7 -> 4 to 0
            8 -> 6 to 0
            9 -> 6 to 0
            10 -> 3 to 0
            11 -> 7 to 0
            12 -> 0 to 0
            else -> null
        }
        else -> null
    }
}
