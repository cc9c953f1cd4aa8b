package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/** 宣言编辑保存请求 */
data class DiyDollSaveDeclarationReq(
    @SerializedName("dollId") val dollId: Long,
    @SerializedName("declaration") val declaration: String
)
