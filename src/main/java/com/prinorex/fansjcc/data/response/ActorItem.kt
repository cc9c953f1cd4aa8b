package com.prinorex.fansjcc.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An actor offered when creating a fans team (passed back from the picker as "selected_actor"). The team page
 * also builds one from an ActorInfoResponse, passing its fields in this order.
 */
@Parcelize
data class ActorItem(
    val avatar: String?,
    val birth: String?,
    val birthCity: String?,
    val birthProvince: String?,
    val career: String?,
    val celebrityId: String?,
    val continueCheckinDays: Int?,
    val currentStarlightRank: String?,
    val district: String?,
    val externalId: String?,
    val fansCount: String?,
    val fansNum: String?,
    val followNum: String?,
    val gender: Int?,
    val graduateSchool: String?,
    val height: Int?,
    val id: Long?,
    val intro: String?,
    val isAuth: Int?,
    val jccFansNum: Int?,
    val likeNum: Int?,
    val nickname: String?,
    val representativeWork: String?,
    val userId: String?
) : Parcelable
