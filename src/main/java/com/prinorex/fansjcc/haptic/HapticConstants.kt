package com.prinorex.fansjcc.haptic

/**
 * 平台原始触觉反馈类型常量集合
 *
 * 分别对应平台触觉反馈常量 0 与 9，由 [HapticTypes] 对外暴露。
 */
object HapticConstants {
    /**
     * ViewHapticFeedback maps this type to LONG_PRESS, and typeSecond to TEXT_HANDLE_MOVE.
     */
    val typeFirst: HapticFeedbackType = HapticTypes.identity(0)

    val typeSecond: HapticFeedbackType = HapticTypes.identity(9)
}
