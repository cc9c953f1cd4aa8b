package com.prinorex.fansjcc.data.response

/**
 * Every field is nullable and has no default, so each value may be missing, and building this in
 * code requires passing all twenty-two arguments.
 */
data class MyFanGroupBannerItemBean(
    var celebrityId: String?,// 明星id
    var celebrityNickname: String?,//明星昵称
    var celebrityAvatar: String?,//明星头像
    var currentMember: Int?,//当前总人数
    var groupId: Long?,//后援会id
    var groupLevel: Int?,//后援会等级
    var groupLogo: String?,//后援会logo
    var groupName: String?,//后援会名称
    var groupStatus: Int?,//后援会状态
    var joinPermission: Int?,//是否可以申请加入
    var joined: Int?,//是否加入后援会
    var leaderAvatar: String?,//会长头像
    var leaderUserName: String?,//会长用户名
    var maxMember: Int?,//最大成员数
    var mvpAvatar: String?,//mvp头像
    var mvpUserName: String?,//mvp用户名
    var rank: Int?,//后援会排名
    var totalDkp: Long?,//后援会总dkp

    var leaderUserId: String?,//会长id
    var mvpUserId: String?,//mvpid
    var monthGroupDkp: Long?,//月DKP总值
    var activityInProgress: Int?,// 是否有进行中的活动
)
