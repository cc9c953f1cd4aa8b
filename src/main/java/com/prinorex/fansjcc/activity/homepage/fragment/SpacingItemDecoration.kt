/*
 * Adds spacing pixels below each row except the last.
 */
package com.prinorex.fansjcc.activity.homepage.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the rows of a vertical list.
 */
internal class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position keep a zero offset.
        if (position == RecyclerView.NO_POSITION) return
        // With 5 items, rows 0 to 3 get the gap; row 4 does not.
        if (position < state.itemCount - 1) {
            outRect.bottom = spacing
        }
    }
}
