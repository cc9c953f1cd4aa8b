/*
 * A LinearLayoutManager whose smooth scrolls move at a fixed, slow, even speed and stop with the
 * target item at the top edge. smoothScrollToPosition builds a new SlowSmoothScroller for each
 * request. When the target view is found, onTargetFound sends one final move whose length is the
 * straight-line distance to that view and whose duration comes from calculateSpeedPerPixel.
 */
package com.prinorex.fansjcc.view.power_generation

import android.content.Context
import android.util.DisplayMetrics
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SlowScrollLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // A new scroller is created for every call, so a scroll that is still running is replaced
        // by a new one each time this is called.
        val scroller = SlowSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    class SlowSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // Vertical targets are aligned to the start, so the item ends flush with the top of
            // the list.
            return SNAP_TO_START
        }

        /**
         * The time per pixel is inversely proportional to screen density. At 480 dpi it is 8000 /
         * 480 ≈ 16.7 ms per pixel, so a 300 px scroll lasts about 5 s.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // 控制滚动速度，数字越大滚动越慢
            return 8000f / displayMetrics.densityDpi
        }

        override fun calculateTimeForDeceleration(dx: Int): Int {
            // 控制减速时间
            return calculateTimeForScrolling(dx)
        }

        override fun onTargetFound(
            targetView: android.view.View,
            state: RecyclerView.State,
            action: Action
        ) {
            val dx = calculateDxToMakeVisible(targetView, horizontalSnapPreference)
            val dy = calculateDyToMakeVisible(targetView, verticalSnapPreference)
            // The Euclidean distance sets the duration. For dx 0 and dy -600 it is 600 px, which
            // takes about 10 s at 480 dpi.
            val distance = Math.sqrt((dx * dx + dy * dy).toDouble()).toInt()
            // 使用 LinearInterpolator 实现匀速滚动
            val interpolator = LinearInterpolator()
            // duration 是滚动时间（毫秒）
            action.update(-dx, -dy, calculateTimeForDeceleration(distance), interpolator)
        }
    }
}
