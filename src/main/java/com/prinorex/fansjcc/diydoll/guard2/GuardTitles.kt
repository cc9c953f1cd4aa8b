/*
 * Maps guard days to a title by the highest threshold reached, and returns an empty string below
 * one day.
 */
package com.prinorex.fansjcc.diydoll.guard2

object GuardTitles {
    fun titleForDays(days: Int): String {
        return when {
            days >= 365 -> "恒久珍爱"
            days >= 100 -> "知心守护"
            days >= 30 -> "长情挚爱"
            days >= 7 -> "星光相伴"
            days >= 1 -> "初识守护"
            else -> ""
        }
    }
}
