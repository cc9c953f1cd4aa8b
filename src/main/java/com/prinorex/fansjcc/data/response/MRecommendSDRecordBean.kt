/*
 * Holds one record entry: playlet id, name, creation time and vote total.
 */
package com.prinorex.fansjcc.data.response

data class MRecommendSDRecordBean (
    var createTime:String?,
    var name:String?,
    var playletId:Int?,
    var totalVotes:Int?
)
