/*
 * Holds one recommendation-ranking record as plain nullable properties with no parceling of its
 * own, so callers must null-check each field before use.
 */
package com.prinorex.fansjcc.data.response

data class JccPlayletRecommendRank(
    var actorRoles: List<ActorRole>?,
    var continuousDays: Int?,
    var coverOss: String?,
    var createTime: String?,
    var id: Long?,
    var myVotes: Int?,
    var name: String?,
    var onlineDate: String?,
    var playletId: Int?,
    var rank: Int?,
    var rankId: Long?,
    var score: Double?,
    var status: Int?,
    var tags: List<String>?,
    var totalVotes: Int?,
    var updateTime: String?,
    var vipVotes: Int?,
)
