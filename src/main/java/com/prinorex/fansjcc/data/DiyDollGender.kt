package com.prinorex.fansjcc.data

import androidx.compose.runtime.internal.StabilityInferred

/**
 * DIY 娃娃性别常量（UI/API 映射）。
 *
 * 接口取值 0 为男孩、1 为女孩；UI 取值 1 为男孩、2 为女孩。
 */
@StabilityInferred(parameters = 1)
object DiyDollGender {
    /** API 侧性别取值：男孩。 */
    const val API_BOY: Int = 0
    /** API 侧性别取值：女孩。 */
    const val API_GIRL: Int = 1
    /** UI 侧性别取值：男孩。 */
    const val UI_BOY: Int = 1
    /** UI 侧性别取值：女孩。 */
    const val UI_GIRL: Int = 2

    /**
     * API 性别值转换为 UI 性别值。
     */
    fun apiToUi(apiGender: Int?): Int = if (apiGender == API_GIRL) UI_GIRL else UI_BOY

    /**
     * UI 性别值转换为 API 性别值。
     */
    fun uiToApi(uiGender: Int): Int = if (uiGender == UI_GIRL) API_GIRL else API_BOY
}
