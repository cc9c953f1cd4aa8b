package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/**
 * 我的已获装饰
 */
data class MyObtained(
    /**
     * 头像框
     */
    var avatarFrame: List<UserDecorateVo>? = null,
    /**
     * 荣誉勋章
     */
    var honorMedal: List<UserDecorateVo>? = null,
    /**
     * 守护棉花娃娃
     */
    var guardCottonDoll: List<UserDecorateVo>? = null,
    /**
     * 应援棉花娃娃
     */
    @SerializedName(value = "appGuardCottonDoll", alternate = ["app_guard_cotton_doll"])
    var appGuardCottonDoll: List<UserDecorateVo>? = null,
    /**
     * DIY 棉花娃娃
     */
    var diyCottonDoll: List<UserDecorateVo>? = null,
)
