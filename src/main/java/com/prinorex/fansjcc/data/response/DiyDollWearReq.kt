package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/** 穿戴/卸下 Body：wear=true 穿戴、wear=false 卸下 */
data class DiyDollWearReq(
    @SerializedName("dollId") val dollId: Long,
    @SerializedName("wear") val wear: Boolean
)
