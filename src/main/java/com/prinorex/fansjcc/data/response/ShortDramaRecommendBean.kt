/*
 * Mutable data holder whose fields are all nullable, so any may be absent; continuousDays and
 * status are typed Any? and need a cast before use.
 */
package com.prinorex.fansjcc.data.response

data class ShortDramaRecommendBean (

    var actorRoles: List<ActorRole>?,

    var continuousDays: Any?,

    var coverOss: String?,

    var createTime: String?,

    var id: Long?,

    var myVotes: Int?,

    var name: String?,

    var onlineDate: String?,

    var playletId: Long?,

    var rank: Int?,

    var rankId: Long?,

    var score: Float?,

    var status: Any?,

    var tags: List<String>?,

    var totalVotes: Long?,

    var updateTime: String?,

    var rankDate: String?,

    var vipVotes: Int?

)
