/*
 * Pairs required hair and clothes item ids with an optional activity code.
 */
package com.prinorex.fansjcc.data.response

data class DiyDollsDressWearRsq(
    val activityCode: String? = null,
    val hairItemId: Long,
    val clothesItemId: Long
)
