package com.prinorex.fansjcc.data.response

/** 公仔解锁预览的一页：副标题与图片地址 */
data class PlushUnlockPreviewPage(
    val subtitle: String,
    val gifUrl: String,
)
