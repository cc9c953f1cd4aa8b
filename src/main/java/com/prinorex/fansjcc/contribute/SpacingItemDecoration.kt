/*
 * Gives every item, including the last, a right offset of spacing pixels and sets no other side of
 * outRect.
 */
package com.prinorex.fansjcc.contribute

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 设置每个 item 的右边间距
        outRect.right = spacing
    }
}
