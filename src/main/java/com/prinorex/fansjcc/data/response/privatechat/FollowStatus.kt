/*
 * Integer follow-state codes; ImTargetUserInfo treats MUTUAL as following in both directions.
 */
package com.prinorex.fansjcc.data.response.privatechat

/**
 * 私信关注状态。
 * 对应 [ImTargetUserInfo.followsStatus]。
 */
object FollowStatus {
    const val NONE = 0
    const val I_FOLLOW = 1
    const val PEER_FOLLOWS = 2
    const val MUTUAL = 3
}
