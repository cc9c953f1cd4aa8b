package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/**
 * 集团善举成果响应
 */
data class GroupCharityResultResponse(
    @SerializedName("hasAchieved") val hasAchieved: Boolean? = null,
    @SerializedName("participatedCount") val participatedCount: Int? = null,
    @SerializedName("donatedCount") val donatedCount: Int? = null,
    @SerializedName("pendingCount") val pendingCount: Int? = null,
    @SerializedName("lastDonationImages") val lastDonationImages: List<LastDonationImage>? = null,
    @SerializedName("pendingProjects") val pendingProjects: List<PendingProject>? = null,
    @SerializedName("commendationText") val commendationText: CommendationText? = null
) {
    /**
     * 最后一次捐款图片
     */
    data class LastDonationImage(
        @SerializedName("type") val type: Int? = null,
        @SerializedName("imageUrl") val imageUrl: String? = null
    )

    /**
     * 待处理项目
     */
    data class PendingProject(
        @SerializedName("charityProjectName") val charityProjectName: String? = null,
        @SerializedName("charityCode") val charityCode: String? = null,
        @SerializedName("activityName") val activityName: String? = null,
        @SerializedName("charityProcess") val charityProcess: Int? = null,
        @SerializedName("charityProcessDesc") val charityProcessDesc: String? = null,
        @SerializedName("shareUrl") val shareUrl: String? = null
    )

    /**
     * 嘉奖文案
     */
    data class CommendationText(
        @SerializedName("groupName") val groupName: String? = null,
        @SerializedName("activityName") val activityName: String? = null,
        @SerializedName("heartCount") val heartCount: Int? = null,
        @SerializedName("activityEndTime") val activityEndTime: String? = null
    )
}
