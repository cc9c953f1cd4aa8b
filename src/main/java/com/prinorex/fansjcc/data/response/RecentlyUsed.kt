/*
 * Groups UserDecorateVo lists by decoration category; every list defaults to null.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

data class RecentlyUsed(

    var avatarFrame: List<UserDecorateVo>? = null,

    var honorMedal: List<UserDecorateVo>? = null,

    var guardCottonDoll: List<UserDecorateVo>? = null,

    @SerializedName(alternate = ["app_guard_cotton_doll"], value = "appGuardCottonDoll")
    var appGuardCottonDoll: List<UserDecorateVo>? = null,

    var diyCottonDoll: List<UserDecorateVo>? = null


)
