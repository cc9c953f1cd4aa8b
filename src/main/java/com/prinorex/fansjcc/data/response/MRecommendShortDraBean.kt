/*
 * Pairs a vote count with a nullable list of recommendation entries.
 */
package com.prinorex.fansjcc.data.response

data class MRecommendShortDraBean(
var list:MutableList<ShortDramaRecommendBean>?,
var votes:Int?
)
