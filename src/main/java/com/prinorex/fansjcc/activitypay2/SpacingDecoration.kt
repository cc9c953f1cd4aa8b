package com.prinorex.fansjcc.activitypay2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper

/** Leaves an 8dp gap below and at the end of each benefit cell of the purchase sheets' grids. */
class SpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = SDDisplayHelper.dpToPx(8)
        outRect.set(0, 0, gap, gap)
    }
}
