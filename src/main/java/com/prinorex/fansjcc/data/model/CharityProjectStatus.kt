package com.prinorex.fansjcc.data.model

/**
 * 公益项目状态枚举
 */
enum class CharityProjectStatus {
    /** 待处理 */
    PENDING,
    /** 已捐赠 */
    DONATED,
    /** 已达标未解锁 */
    REACHED_NOT_UNLOCKED
}
