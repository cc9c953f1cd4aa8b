/*
 * Holds the details of one fan group as a mutable data class whose properties are all nullable, so
 * any of them can be absent; it nests a list of FansGroupManager entries and one
 * GroupLevelExperience.
 */
package com.prinorex.fansjcc.data.response

/**
 * No property has a default, so every constructor call must pass all of them, even as null. The
 * generated equals and hashCode read every property, so changing a var on an instance already kept
 * in a hash-based set or map changes its hash.
 */
data class TeamMoreInfoBean(
    var actorAvatar: String?,
    var actorIntro: String?,
    var actorName: String?,
    var applyStatus: Int?,
    var celebrityId:String?,    // 名人id
    var createTime: String?,
    var currentMember: Int?,
    var dismissExpireTime: String?,
    var dismissExpireValue : Long?,
    var experience: Int?,
    var experienceNext: Int?,
    var fansGroupManagers: List<FansGroupManager>?,
    var groupLevelExperience :GroupLevelExperience?,
    var hasApplicationNotProcessed: Int?,   // 是否有未处理的申请
    var hasScrapbook: Int? ,      //  是否有剪贴本
    var showScrapbookNew: Int? ,
    var id: Int?,
    var intro: String?,
    var jccFansNum: Int?,
    var joinPermission: Int?,  //  入队权限
    var lastWeekDkp: Int?,
    var lastWeekJoinNum: Int?,
    var level: Int?,
    var logo: String?,
    var maxMember: Int?,
    var myRole: Int?,
    var name: String?,
    var status :Int?,
    var todayDkp: Int?,
    var todayJoinNum: Int?,
    var totalDkp: Int?,
    var updateTime: String?,
    var updateUser: Long?,
    var version: Int?

)
