/*
 * One guard level rule: number, name and days, each nullable.
 */
package com.prinorex.fansjcc.data.response

data class DiyDollsGuardLevelRule(
    val level: Int? = null,
    val name: String? = null,
    val days: Int? = null
)
