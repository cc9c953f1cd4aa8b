/*
 * Holds optional day- and month-scoped counts, fan-tier totals and a type label, each defaulting
 * to null so an absent value stays distinct from a real zero.
 */
package com.prinorex.fansjcc.data.response

/**
 * Generated equals, hashCode and copy cover all fifteen fields, nulls included.
 */
data class ContributeContributeMetric(
    val dayFans: Int? = null,

    val monthFans: Int? = null,

    val day: Int? = null,

    val month: Int? = null,

    val dayGroup: Int? = null,

    val monthGroup: Int? = null,

    val dayGather: Int? = null,

    val monthGather: Int? = null,

    val dayExcellent: Int? = null,

    val monthExcellent: Int? = null,

    val ironFan: Int? = null,

    val goldFan: Int? = null,

    val diamondFan: Int? = null,

    val twentyDaysFans: Int? = null,

    val type: String? = null
)
