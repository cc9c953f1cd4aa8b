/*
 * Splits the horizontal spacing across grid columns so every item loses the same width. It adds
 * topSpacing above every row but the first, assuming each item takes one span in adapter order.
 */
package com.prinorex.fansjcc.adapter2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val topSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views that are being removed have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // With spanCount 3 and spacing 30, the left/right offsets are 0/20, 10/10 and 20/0. Each
        // gap between items is therefore 30 and each item gives up 20.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position >= spanCount) {
            outRect.top = topSpacing
        }
    }
}
