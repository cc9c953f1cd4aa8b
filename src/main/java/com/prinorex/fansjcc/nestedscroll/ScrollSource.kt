/*
 * Wraps an Int in a value class with three distinct sources, 1, 2 and 3. The aliases compare equal
 * to their originals because equality is by value.
 */
package com.prinorex.fansjcc.nestedscroll

/**
 * 滚动来源标记（对 Int 取值的轻量封装）。
 */
@JvmInline
value class ScrollSource(val value: Int) {
    companion object {
        val SOURCE_DRAG: ScrollSource = ScrollSource(1)
        val SOURCE_FLING: ScrollSource = ScrollSource(2)
        val SOURCE_RESERVED: ScrollSource = ScrollSource(3)

        // 与 SOURCE_DRAG / SOURCE_FLING 取值相同的别名。
        val SOURCE_DRAG_ALIAS = SOURCE_DRAG
        val SOURCE_FLING_ALIAS = SOURCE_FLING

        // 与 DRAG 取值相同的默认来源。
        val SOURCE_DRAG_DEFAULT: ScrollSource =
            ScrollSource(SOURCE_DRAG_ALIAS.value)
    }
}
