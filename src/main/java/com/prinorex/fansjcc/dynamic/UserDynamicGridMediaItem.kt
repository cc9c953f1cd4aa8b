package com.prinorex.fansjcc.dynamic

/**
 * 网格媒体项数据类（图片或视频封面）
 */
data class UserDynamicGridMediaItem(
    val url: String,
    val isVideo: Boolean
)
