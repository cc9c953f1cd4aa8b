package com.prinorex.fansjcc.data.mock

/**
 * Mock 开关。
 */
object CharityMockConfig {
    /** 是否使用 Mock 数据。 */
    @JvmField
    var USE_MOCK = true
    /** 当前预览场景。 */
    @JvmField
    var FAN_GROUP_SCENE = CharityMockScene.FAN_GROUP_NOT_UNLOCKED
    /** 是否往明星动态列表注入"公益项目"卡。false = 仅展示后端返回。 */
    @JvmField
    var INJECT_ACTOR_DYNAMIC = false
}
