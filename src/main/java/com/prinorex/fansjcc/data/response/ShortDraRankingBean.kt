package com.prinorex.fansjcc.data.response

/**
 * 短剧榜单
 */

data class ShortDraRankingBean(
    var jccPlayletRecommendRank: JccPlayletRecommendRank?,
    var myRank: Int?,
    var myTotalVotes: Int?,
    var todayTotalVotes: Int?,
    var todayVipVotes: Int?,
    var todayVoterCount: Int?,
    var totalVipVotes: Int?,
    var totalVoterCount: Int?,
    var totalVotes: Int?,
    var userRankList: List<UserRank>?,
    var memberStatus: Int?,
    var membershipType: Int?,
    var username: String?,
    var avatar: String?
)
