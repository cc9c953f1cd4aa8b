/*
 * Builds 1 to 10 newline-joined placeholder lines. A zero, negative or Int.MAX_VALUE count gives
 * one line, and 25 gives ten.
 */
package com.prinorex.fansjcc.diydoll2

object PlaceholderText {
    fun repeatPlaceholder(count: Int): String {
        val safeCount = if (count <= 0 || count == Int.MAX_VALUE) 1 else count.coerceAtMost(10)
        return buildList(safeCount) {
            repeat(safeCount) { add("占") }
        }.joinToString(separator = "\n")
    }
}
