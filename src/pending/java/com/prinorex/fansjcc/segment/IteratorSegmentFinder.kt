/*
 * Finds character boundaries with a BreakIterator over the text, converted to a String once at
 * construction. Each lookup returns BreakIterator.DONE, which is -1, when no boundary exists.
 */
package com.prinorex.fansjcc.segment

import java.text.BreakIterator

class IteratorSegmentFinder(val text: CharSequence) : BaseSegmentFinder() {

    private val breakIterator: BreakIterator = BreakIterator.getCharacterInstance().also { it.setText(text.toString()) }

    override fun nextBoundary(offset: Int): Int = breakIterator.following(offset)

    override fun previousBoundary(offset: Int): Int = breakIterator.preceding(offset)

}
