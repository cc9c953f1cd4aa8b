/*
 * Wraps a BoundaryNavigator so that segment starts never sit on whitespace and segment ends never
 * follow it. Each method steps through navigator boundaries in its direction until the character
 * at the candidate (for starts) or just before it (for ends) is not whitespace. Every method
 * returns -1 when the navigator returns -1.
 */
package com.prinorex.fansjcc.segment

import androidx.compose.ui.text.android.selection.SegmentFinder

class WhitespaceSkippingSegmentFinder(
    val text: CharSequence,
    private val navigator: BoundaryNavigator,
) : SegmentFinder {
    override fun previousStartBoundary(offset: Int): Int {
        var trailingWhitespaceLeftOffset = offset
        do {
            trailingWhitespaceLeftOffset = navigator.previousBoundary(trailingWhitespaceLeftOffset)
            if (trailingWhitespaceLeftOffset == -1) return -1
        } while (Character.isWhitespace(text[trailingWhitespaceLeftOffset]))
        return trailingWhitespaceLeftOffset
    }

    /**
     * Example with character boundaries on "a  b": from 0 the loop visits 1 and 2, both spaces,
     * then 3, which is 'b', so it returns 3.
     */
    override fun nextStartBoundary(offset: Int): Int {
        var leadingWhitespaceRightOffset = offset
        do {
            leadingWhitespaceRightOffset = navigator.nextBoundary(leadingWhitespaceRightOffset)
            if (leadingWhitespaceRightOffset == -1) return -1
            // Offset text.length has no character to read, so it counts as no start.
            if (leadingWhitespaceRightOffset == text.length) return -1
        } while (Character.isWhitespace(text[leadingWhitespaceRightOffset]))
        return leadingWhitespaceRightOffset
    }

    override fun previousEndBoundary(offset: Int): Int {
        var leadingWhitespaceRightOffset = offset
        do {
            leadingWhitespaceRightOffset = navigator.previousBoundary(leadingWhitespaceRightOffset)
            if (leadingWhitespaceRightOffset == -1) return -1
            // Offset 0 has no preceding character, so it counts as no end.
            if (leadingWhitespaceRightOffset == 0) return -1
        } while (Character.isWhitespace(text[leadingWhitespaceRightOffset - 1]))
        return leadingWhitespaceRightOffset
    }

    override fun nextEndBoundary(offset: Int): Int {
        var trailingWhitespaceLeftOffset = offset
        do {
            trailingWhitespaceLeftOffset = navigator.nextBoundary(trailingWhitespaceLeftOffset)
            if (trailingWhitespaceLeftOffset == -1) return -1
        } while (Character.isWhitespace(text[trailingWhitespaceLeftOffset - 1]))
        return trailingWhitespaceLeftOffset
    }

}
