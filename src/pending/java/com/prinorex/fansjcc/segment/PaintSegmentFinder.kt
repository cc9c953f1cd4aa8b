/*
 * On API 29 and newer, finds cursor positions with TextPaint.getTextRunCursor over the whole text,
 * laid out left to right. CURSOR_AFTER gives the next position and CURSOR_BEFORE the previous one,
 * and the result is -1 when the paint reports no valid position.
 */
package com.prinorex.fansjcc.segment

import android.graphics.Paint
import android.os.Build
import android.text.TextPaint
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.Q)
class PaintSegmentFinder(val text: CharSequence, val paint: TextPaint) : BaseSegmentFinder() {

    override fun nextBoundary(offset: Int): Int = paint.getTextRunCursor(
        text,
        0,
        text.length,
        false,
        offset,
        Paint.CURSOR_AFTER
    )


    override fun previousBoundary(offset: Int): Int = paint.getTextRunCursor(
        text,
        0,
        text.length,
        false,
        offset,
        Paint.CURSOR_BEFORE
    )

}
