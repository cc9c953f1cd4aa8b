/*
 * Sizes and spaces tier cells inside their RecyclerView. calcItemWidth divides the content width
 * into at most three columns. applyLayout gives the cell a fixed height, that width and an end
 * margin, and is deferred through post when the RecyclerView has no width yet.
 */
package com.prinorex.fansjcc.activitypay2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import kotlin.math.min

object TierLayoutHelper {

    fun calcItemWidth(containerW: Int, spaceDp: Int, spanCount: Int): Int {
        if (spanCount <= 0 || containerW <= 0) return 0
        // Columns are capped at 3: containerW 1000, space 48 and spanCount 5 give (1000 - 96) / 3
        // = 301.
        val cols = min(spanCount, 3)
        val gapTotal = spaceDp * (cols - 1)
        return ((containerW - gapTotal) / cols).coerceAtLeast(0)
    }

    fun layoutItem(itemView: View, position: Int, spanCount: Int) {
        val apply = Runnable { applyLayout(itemView, spanCount, position) }
        val rv = itemView.parent as? RecyclerView
        if (rv != null && rv.width > 0) {
            apply.run()
        } else {
            // A cell being bound may not be attached yet, so its parent is null. Posting retries
            // after it is added, and applyLayout checks the parent again.
            itemView.post(apply)
        }
    }

    private fun applyLayout(itemView: View, spanCount: Int, position: Int) {
        val rv = itemView.parent as? RecyclerView ?: return
        if (spanCount <= 0 || rv.width <= 0) return
        val space = SDDisplayHelper.dpToPx(16)
        val contentW = rv.width - rv.paddingStart - rv.paddingEnd
        val itemW = calcItemWidth(contentW, space, spanCount)
        val itemH = SDDisplayHelper.dpToPx(129)
        val params = (itemView.layoutParams as? RecyclerView.LayoutParams)
            ?: RecyclerView.LayoutParams(itemW, itemH)
        params.width = itemW
        params.height = itemH
        // With spanCount 3, positions 0 and 1 get the gap after them and position 2 gets none.
        params.marginEnd = if (position >= spanCount - 1) 0 else space
        params.marginStart = 0
        itemView.layoutParams = params
    }
}
