package com.prinorex.fansjcc.segment

import androidx.compose.ui.text.android.selection.SegmentFinder

/**
 * Subclasses supply one boundary series, returning -1 past either end, and start and end
 * boundaries are both taken from it.
 */
abstract class BaseSegmentFinder : SegmentFinder {

    abstract fun nextBoundary(offset: Int): Int
    abstract fun previousBoundary(offset: Int): Int

    override fun previousStartBoundary(offset: Int) = previousBoundary(offset)
    override fun nextEndBoundary(offset: Int) = nextBoundary(offset)

    // A start boundary only counts when another boundary follows it.
    override fun nextStartBoundary(offset: Int): Int {
        var o = offset
        o = nextBoundary(o)
        if (o == -1) return -1
        // With boundaries 0, 3, 5, nextStartBoundary(3) is -1 because nothing follows 5.
        val nextNext = nextBoundary(o)
        return if (nextNext == -1) -1 else o
    }

    // An end boundary only counts when another boundary precedes it.
    override fun previousEndBoundary(offset: Int): Int {
        var o = offset
        o = previousBoundary(o)
        if (o == -1) return -1
        val prevPrev = previousBoundary(o)
        return if (prevPrev == -1) -1 else o
    }

}
