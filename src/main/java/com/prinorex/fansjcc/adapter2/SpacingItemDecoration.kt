/*
 * Spaces grid cells. Every row after the first gets verticalSpacing on top. horizontalSpacing is
 * shared out so each cell's left plus right inset adds up to the same amount. This assumes items
 * fill spanCount columns in adapter order with one span each.
 */
package com.prinorex.fansjcc.adapter2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spanCount: Int,
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, keep the offsets they came
        // in with.
        if (position == RecyclerView.NO_POSITION) return

        val column = position % spanCount
        if (position >= spanCount) {
            outRect.top = verticalSpacing
        }

        if (horizontalSpacing > 0 && spanCount > 1) {
            // With spacing 12 and 3 columns: column 0 gets left 0 and right 8, column 1 gets 4 and
            // 4, column 2 gets 8 and 0.
            outRect.left = column * horizontalSpacing / spanCount
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        }
    }
}
