/*
 * Holds one fan group record, with its actor details, membership counts, experience and level,
 * activity points and the caller's role and apply status. Every field is a nullable var, so any
 * value that is missing stays null and can be set later. It implements java.io.Serializable and
 * declares no serialVersionUID, so the JVM derives one from the class shape, and adding or
 * removing fields breaks the reading of instances serialized earlier. The companion factory builds
 * a reduced instance from the same constructor.
 */
package com.prinorex.fansjcc.data.response

import java.io.Serializable

/**
 * 粉丝团信息
 */
data class FansGroupItems(
    var actorAvatar: String?,
    var actorIntro: String?,
    var actorName: String?,
    var applyStatus: Int?,
    var celebrityId: String?,
    var createTime: String?,
    var currentMember: Int?,
    var dismissExpireTime: String?,
    var dismissExpireValue: String?,
    var experience: Int?,
    var experienceNext: Int?,
    var fansGroupManagers: Int?,
    var groupLevelExperience: Int?,
    var hasApplicationNotProcessed: Int?,
    var id: Long?,
    var intro: String?,
    var jccFansNum: Long?,
    var joinPermission: Int?,
    var lastWeekDkp: String?,
    var lastWeekJoinNum: String?,
    var level: Int?,
    var logo: String?,
    var maxMember: Int?,
    var myRole: Int?,
    var name: String?,
    var status: Int?,
    var todayDkp: String?,
    var todayJoinNum: Int?,
    var totalDkp: String?,
    var updateTime: String?,
    var updateUser: Long?,
    var version: Int?,
    var activityStatusMessage: String?//活动状态消息
) : Serializable {
    companion object {
        /**
         * 只带名称、[logo] 和 id 的团项，其余字段为空，供选团后展示。
         */
        @JvmStatic
        @JvmOverloads
        fun forPickLabel(
            name: String?,
            logo: String?,
            id: Long? = null
        ): FansGroupItems = FansGroupItems(
            actorAvatar = null,
            actorIntro = null,
            actorName = null,
            applyStatus = null,
            celebrityId = null,
            createTime = null,
            currentMember = null,
            dismissExpireTime = null,
            dismissExpireValue = null,
            experience = null,
            experienceNext = null,
            fansGroupManagers = null,
            groupLevelExperience = null,
            hasApplicationNotProcessed = null,
            id = id,
            intro = null,
            jccFansNum = null,
            joinPermission = null,
            lastWeekDkp = null,
            lastWeekJoinNum = null,
            level = null,
            logo = logo,
            maxMember = null,
            myRole = null,
            name = name,
            status = null,
            todayDkp = null,
            todayJoinNum = null,
            totalDkp = null,
            updateTime = null,
            updateUser = null,
            version = null,
            activityStatusMessage = null
        )
    }
}
