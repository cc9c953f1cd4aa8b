package com.prinorex.fansjcc.text

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.c
import com.prinorex.fansjcc.unit.TextUnits

/**
 * [TextIndent] describes the indentation of the first line and of the remaining lines of text.
 */
@Immutable
class TextIndent
/**
 * @param firstLine indent size of first line.
 * @param restLine indent size of line from the second to the last lines.
 */
constructor(
    val firstLine: Long = TextUnits.fromInt(0),
    val restLine: Long = TextUnits.fromInt(0)
) {
    // Equality compares firstLine and restLine only; keep it in step with hashCode so equal
    // indents hash equally.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false

        if (!c.e(firstLine, other.firstLine)) return false
        if (!c.e(restLine, other.restLine)) return false

        return true
    }

    // Hashes the same two fields that equals compares, combined in the same order.
    override fun hashCode(): Int {
        var result = c.i(firstLine)
        result = 31 * result + c.i(restLine)
        return result
    }

    // Prints both fields, so two equal indents always print the same text.
    override fun toString(): String {
        return "TextIndent(" +
            "firstLine=${c.j(firstLine)}, " +
            "restLine=${c.j(restLine)}" +
            ")"
    }

    /**
     * Text indent constants for line indentation.
     */
    companion object {
        /**
         * Default [TextIndent], with no indent specified.
         */
        val Zero: TextIndent = TextIndent()
    }
}
