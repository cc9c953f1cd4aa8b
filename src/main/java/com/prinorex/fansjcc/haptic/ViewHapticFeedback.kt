/*
 * Connects Compose haptic requests to a platform View by mapping the two HapticTypes values onto
 * View feedback constants, and discards the Boolean that View.performHapticFeedback returns.
 */
package com.prinorex.fansjcc.haptic

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.ui.hapticfeedback.HapticFeedback

/**
 * View 触觉反馈
 *
 * [HapticFeedback] 的实现，将 `performHapticFeedback` 调用委托给持有的 [View] 实例完成。
 */
class ViewHapticFeedback(
    private val view: View,
) : HapticFeedback {

    /**
     * 将支持的两种反馈类型交给 [view] 执行，其它类型不做处理。
     *
     * @param hapticFeedbackType 待执行的触觉反馈类型
     */
    override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {
        // Inside with(HapticTypes), typeFirst and typeSecond resolve to the companion's getters,
        // which read HapticConstants each time.
        with(HapticTypes) {
            when (hapticFeedbackType) {
                typeFirst -> view.performHapticFeedback(
                    HapticFeedbackConstants.LONG_PRESS
                )

                typeSecond -> view.performHapticFeedback(
                    HapticFeedbackConstants.TEXT_HANDLE_MOVE
                )
            }
        }
    }
}
