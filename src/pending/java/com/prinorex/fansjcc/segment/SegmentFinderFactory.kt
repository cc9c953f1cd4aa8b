/*
 * Picks the paint-based finder on API 29 (Q) and newer, which its RequiresApi annotation demands,
 * and otherwise the BreakIterator finder.
 */
package com.prinorex.fansjcc.segment

import android.os.Build
import android.text.TextPaint
import androidx.compose.ui.text.android.selection.SegmentFinder

fun create(sequence: CharSequence, paint: TextPaint): SegmentFinder {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        PaintSegmentFinder(sequence, paint)
    else IteratorSegmentFinder(sequence)
}
