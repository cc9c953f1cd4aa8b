/*
 * Holds one user's profile as a data class with only nullable, mutable properties, so any field
 * may be missing; equals, hashCode, toString and copy come from the constructor properties.
 */
package com.prinorex.fansjcc.data.response

/**
 * Properties typed Any? have no fixed shape, so callers must check or cast them before use.
 */
data class UserVo(
    var alreadyCheckInFlag: Int?,//是否签到
    var alreadyFollowFlag: Int?,//是否关注
    var avatar: String?,
    var birth: Any?,
    var celebrityId: Any?,
    var city: Any?,
    var district: Any?,
    var fansCount: Int?,
    var fansNum: Int?,
    var followNum: Int?,
    var gender: Int?,
    var graduateSchool: Any?,
    var height: Any?,
    var intro: Any?,
    var isAuth: Any?,
    var isCertifiedActor: Int?,
    var isCurrentUserSelf: Boolean?,
    var isHasSettledIn: Boolean?,
    var isVip: Boolean?,
    var likeNum: Any?,
    var memberStatus: Int?,
    var membershipType: Int?,
    var offAccount: Int?,
    var month: Any?,
    var nickname: String?,
    var postNum: Int?,//动态数
    var province: Any?,
    var rankNum: Any?,
    var representativeWork: Any?,
    var type: Int?,
    var userId: Long?,
    var visitorCount:Int?,
    )
