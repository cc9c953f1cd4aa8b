/*
 * Holds one response record of user, level, experience and mute values as a mutable data class.
 */
package com.prinorex.fansjcc.data.response

/**
 * No property has a default, so every constructor call passes all seventeen values; muteEndTime is
 * typed Any?, so the class does not fix its type.
 */
data class FunsCircleDetailHeaderResp(
    var actorName: String?,
    var avatar: String?,
    var celebrityId: String?,
    var continuousCheckinDays: Int?,
    var currentLevelMaxExp: Int?,
    var exp: Int?,
    var followDay: Int?,
    var interactTimes: Int?,
    var level: Int?,
    var levelName: String?,
    var membershipType: Int?,
    var muteEndTime: Any?,
    var muteStatus: Int?,
    var nickname: String?,
    var postCount: Int?,
    var userId: Long?,
    var offAccount: Int?
)
