package com.prinorex.fansjcc.diydoll.station

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.diydoll.guard2.DiyDollGuardStationCellModel
import java.util.Comparator

/** 守护排行气泡叠层。 */
class DiyDollGuardStationBubbleOverlay {

    /** 按气泡信息的排序值升序比较。 */
    class BubbleComparator<T> : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            // Both arguments must be non-null BubbleItem values; anything else throws at the cast.
            val b1 = o1 as BubbleItem
            val b2 = o2 as BubbleItem
            return compareValues(b1.info().sortOrder(), b2.info().sortOrder())
        }
    }

    companion object {
        /** Removes every bubble from the overlay. */
        @JvmStatic
        fun hide(container: FrameLayout) {
            container.removeAllViews()
        }

        /**
         * Shows each candidate's declaration in a bubble just above its grid cell. With
         * [keepExisting] the bubbles already shown stay; bubbles of lower rows are drawn last.
         */
        @JvmStatic
        fun show(
            container: FrameLayout,
            recyclerView: RecyclerView,
            candidates: List<DiyDollGuardStationCellModel>,
            keepExisting: Boolean,
        ) {
            if (!keepExisting) hide(container)
            val base = IntArray(2).also { container.getLocationInWindow(it) }
            val bubbles = candidates.mapNotNull { cell ->
                val text = cell.doll?.declaration?.trim()?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                val cellView = recyclerView.findViewHolderForAdapterPosition(cell.gridIndex)?.itemView
                    ?: return@mapNotNull null
                val bubble = TextView(container.context).apply {
                    this.text = text
                    maxLines = 2
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    measure(
                        View.MeasureSpec.makeMeasureSpec(container.width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.UNSPECIFIED,
                    )
                }
                val at = IntArray(2).also { cellView.getLocationInWindow(it) }
                bubble.translationX = (at[0] - base[0]).toFloat()
                bubble.translationY = (at[1] - base[1] - bubble.measuredHeight).toFloat()
                BubbleItem(bubble, BubbleInfo(cell.row))
            }
            bubbles.sortedWith(BubbleComparator<BubbleItem>()).forEach { container.addView(it.view) }
        }
    }
}

/** A bubble view and what orders it among the shown bubbles. */
class BubbleItem(val view: View, private val info: BubbleInfo) {
    fun info(): BubbleInfo = info
}

/** The bubble's grid row; lower rows sort later and so draw on top. */
class BubbleInfo(private val row: Int) {
    fun sortOrder(): Int = row
}
