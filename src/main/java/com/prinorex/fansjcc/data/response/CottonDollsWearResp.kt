/*
 * Wraps a single nullable limitedTimeCard integer, which is null when not set.
 */
package com.prinorex.fansjcc.data.response

data class CottonDollsWearResp(
    val limitedTimeCard:Int?=null
)
