/*
 * Holds one decoration record for a user as deserialized by Gson, with every property nullable so
 * absent JSON keys can stay null.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/**
 * Gson reads dollType from either the "dollType" or "doll_type" key; only dollType and remainDays
 * have defaults, so Kotlin callers may omit just those two.
 */
data class UserDecorateVo (
    var acquiredTime: Long?,
    var badgeType: Int?,
    var celebrityId: String?,
    var celebrityName: String?,
    var createTime: Long?,
    var decorationAlias: String?,
    var decorationColor: String?,
    var decorationId: String?,
    var decorationImageUrl: String?,
    var decorationName: String?,
    var decorationStatus: Int?,
    var decorationType: Int?,
    var expireTime: Long?,
    var id: Int?,
    var isActive: Int?,
    var isUsing: Int?,
    var updateTime: Long?,
    var usedTime: Long?,
    var userId: Long?,
    var isWearing: Int?,
    var dollId: Int?,
    var guardName: String?,
    var imageUrl: String?,
    var level: Int?,
    var levelName: String?,
    @field:SerializedName(value = "dollType", alternate = ["doll_type"])
    var dollType: String? = null,
    var remainDays: Int? = null
)
