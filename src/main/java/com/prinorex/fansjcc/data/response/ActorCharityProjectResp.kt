package com.prinorex.fansjcc.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 艺人的爱心项目信息实体。
 */
@Parcelize
data class ActorCharityProjectResp(
    var groupId: Long? = null,
    var groupLogo: String? = null,
    var groupName: String? = null,
    var charityProjectName: String? = null,
    var activityId: Long? = null,
    var charityProcessDesc: String? = null,
    var charityProcess: Int? = null,
    var shareUrl: String? = null
) : Parcelable
