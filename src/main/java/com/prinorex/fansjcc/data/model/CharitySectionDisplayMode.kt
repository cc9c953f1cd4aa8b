package com.prinorex.fansjcc.data.model

/**
 * 公益项目区块展示模式枚举
 */
enum class CharitySectionDisplayMode {
    /** 待处理卡片 */
    PENDING_CARDS,
    /** 回执照片 */
    RETURN_PHOTOS,
    /** 证书缩略图 */
    CERTIFICATE_THUMB
}
