package com.prinorex.fansjcc.haptic

/**
 * 触觉反馈类型的类型别名
 *
 * 与 [androidx.compose.ui.hapticfeedback.HapticFeedback] 接口所使用的反馈类型一致。
 */
typealias HapticFeedbackType = androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * 触觉反馈类型常量集合
 *
 * 提供 [ViewHapticFeedback] 所支持的两种触觉反馈类型，取值来自 [HapticConstants]。
 */
class HapticTypes {
    /**
     * 触觉反馈类型常量基类
     *
     * 每次读取 [typeFirst] 与 [typeSecond] 时都从 [HapticConstants] 取值。
     *
     * @property typeFirst 第一个触觉反馈类型标识。
     * @property typeSecond 第二个触觉反馈类型标识。
     */
    open class HapticTypeConstants {
        // 第一个触觉反馈类型标识，取自 HapticConstants。
        open val typeFirst: HapticFeedbackType
            get() = HapticConstants.typeFirst

        // 第二个触觉反馈类型标识，取自 HapticConstants。
        open val typeSecond: HapticFeedbackType
            get() = HapticConstants.typeSecond
    }

    /**
     * The companion inherits typeFirst and typeSecond, so code inside with(HapticTypes) can use
     * them unqualified.
     */
    companion object : HapticTypeConstants() {

        /**
         * 由整数值构造触觉反馈类型
         *
         * @param value 平台触觉反馈常量。
         * @return 对应的触觉反馈类型。
         */
        internal fun identity(value: Int): HapticFeedbackType {
            // This wraps the raw int without checking it against any known platform value.
            return HapticFeedbackType(value)
        }

        /**
         * 比较触觉反馈类型
         *
         * @param a 待比较的第一项触觉反馈类型。
         * @param b 待比较的第二项触觉反馈类型。
         * @return 若两项类型相等则返回 true。
         */
        internal fun isEqual(a: HapticFeedbackType, b: HapticFeedbackType): Boolean {
            // HapticFeedbackType is a value class, so this compares the wrapped ints.
            return a == b
        }
    }
}
