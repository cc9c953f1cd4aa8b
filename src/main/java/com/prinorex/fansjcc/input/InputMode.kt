/*
 * Wraps an Int as an inline value class with two named modes; toString names them and reports any
 * other value as "Error".
 */
package com.prinorex.fansjcc.input

// 输入模式
@JvmInline
value class InputMode(val value: Int) {
    companion object {
        val Touch = InputMode(1)    // 触屏模式
        val Keyboard = InputMode(2)    // 键盘模式
    }

    override fun toString(): String {
        return when (this) {
            Touch -> "Touch"
            Keyboard -> "Keyboard"
            else -> "Error"
        }
    }
}
