/*
 * A RecyclerView that ignores all touch input and reports that it cannot scroll in either
 * direction, so it only lays out its items.
 */
package com.prinorex.fansjcc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

@Keep
class NoScrollRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * 禁止水平滚动：canScrollHorizontally 始终返回 false
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return false
    }

    /**
     * 禁止垂直滚动：canScrollVertically 始终返回 false
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return false
    }

    /**
     * The list itself never consumes a gesture; touches still reach the item views because nothing
     * is intercepted.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }
}
