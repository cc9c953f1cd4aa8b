/*
 * Pairs a continuous-days count with a nullable list of record entries.
 */
package com.prinorex.fansjcc.data.response

data class MRecommendSDRecordOutBean(
   var continuousDays:Int?,
   var list:MutableList<MRecommendSDRecordBean>?
)
