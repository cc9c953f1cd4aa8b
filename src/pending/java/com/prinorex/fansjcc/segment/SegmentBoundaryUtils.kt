package com.prinorex.fansjcc.segment

object SegmentBoundaryUtils {

    // Falls back to the given offset when no boundary is found.
    fun nextBoundary(navi: BoundaryNavigator, offset: Int): Int {
        // This first lookup only picks the rule; the punctuation or two-word boundary is then
        // found from the original offset, not from it.
        val boundary = navi.nextBoundary(offset)
            .let { if (navi.isAfterPunctuation(it)) navi.getPunctuationEnd(offset) else navi.getNextWordEndOnTwoWordBoundary(offset) }
        return if (boundary == -1) offset else boundary
    }

    // Falls back to the given offset when no boundary is found.
    fun previousBoundary(navi: BoundaryNavigator, offset: Int): Int {
        val boundary =
            navi.previousBoundary(offset)
                .let { if (navi.isOnPunctuation(it)) navi.getPunctuationBeginning(offset) else navi.getPrevWordBeginningOnTwoWordsBoundary(offset) }

        return if (boundary == -1) offset else boundary
    }
}
