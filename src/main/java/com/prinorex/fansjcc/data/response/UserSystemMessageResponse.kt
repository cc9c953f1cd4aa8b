/*
 * Holds one system message for a user in nullable, mutable fields, so any value may be absent.
 */
package com.prinorex.fansjcc.data.response

/**
 * The flags isRead and isGetReward are Int, not Boolean, and decorations come both as an ID string
 * and as a list.
 */
data class UserSystemMessageResponse(
    var content: String?,
    var createTime: String?,
    var id: Long?,
    var imgUrl: String?,
    var isGetReward: Int?,
    var isRead: Int?,
    var jumpText: String?,
    var jumpType: Int?,
    var jumpUrl: String?,
    var appJumpUrl:String?,
    var messageType: Int?,
    var newPage: String?,
    var operateTime: String?,
    var relatedId: Long?,
    var relatedType: Int?,
    var rewardStarlight: Int?,
    var decorationIds: String?,
    var decorationList: List<DecoSysMsg>?,
    var title: String?
)
