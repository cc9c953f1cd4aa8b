/*
 * Gives every item except the first a left inset of spacing pixels, so gaps appear only between
 * neighbours; a view with no adapter position gets no offset.
 */
package com.prinorex.fansjcc.adapter2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        if (position > 0) {
            outRect.left = spacing
        }
    }
}
