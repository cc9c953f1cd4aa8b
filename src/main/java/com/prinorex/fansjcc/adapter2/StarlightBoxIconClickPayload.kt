package com.prinorex.fansjcc.adapter2

/**
 * 星光盒图标点击回调数据
 */
data class StarlightBoxIconClickPayload(
    val type: Int,
    val boxId: Long? = null,
    val snapshotId: Long? = null,
    val celebrityId: String? = null
)
