/*
 * Describes, for Gson, the JSON of a group's charity donations: the group's identity and three
 * counts, then a list of donation entries. Each entry can carry a list of images and one
 * commendation block, using the nested types below. Every property is nullable and defaults to
 * null, so readers must handle absent keys.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/** 群捐赠列表 */
data class GroupCharityDetailListResponse(
    @SerializedName("groupId") val groupId: Long? = null,
    @SerializedName("groupName") val groupName: String? = null,
    @SerializedName("groupLogo") val groupLogo: String? = null,
    @SerializedName("achievedCount") val achievedCount: Int? = null,
    @SerializedName("pendingCount") val pendingCount: Int? = null,
    @SerializedName("donatedCount") val donatedCount: Int? = null,
    @SerializedName("detailList") val detailList: List<DetailItem>? = null
) {

    /**
     * One donation entry. charityProcess arrives as an Int beside its text form
     * charityProcessDesc, and neither is checked against the other. donateTime stays an unparsed
     * string.
     */
    data class DetailItem(
        @SerializedName("charityProjectName") val charityProjectName: String? = null,
        @SerializedName("activityName") val activityName: String? = null,
        @SerializedName("totalHearts") val totalHearts: Int? = null,
        @SerializedName("inviteCount") val inviteCount: Int? = null,
        @SerializedName("charityProcess") val charityProcess: Int? = null,
        @SerializedName("charityProcessDesc") val charityProcessDesc: String? = null,
        @SerializedName("donateTime") val donateTime: String? = null,
        @SerializedName("shareUrl") val shareUrl: String? = null,
        @SerializedName("returnImages") val returnImages: List<ReturnImage>? = null,
        @SerializedName("commendationText") val commendationText: CommendationText? = null
    )

    /**
     * An image attached to an entry; type is an Int code that is left uninterpreted here.
     */
    data class ReturnImage(
        @SerializedName("type") val type: Int? = null,
        @SerializedName("imageUrl") val imageUrl: String? = null
    )

    /**
     * Text parts for a commendation. Its groupName and activityName are read separately from the
     * outer fields of the same name.
     */
    data class CommendationText(
        @SerializedName("groupName") val groupName: String? = null,
        @SerializedName("activityName") val activityName: String? = null,
        @SerializedName("heartCount") val heartCount: Int? = null,
        @SerializedName("activityEndTime") val activityEndTime: String? = null
    )
}
