package com.prinorex.fansjcc.activity.homepage.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Each side gets half the spacing, so two neighbours add up to one full gap. For example, 16 gives
 * 8 per side. Odd values round down: 15 gives 7, a gap of 14.
 */
internal class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2)
    }
}
