/*
 * A FrameLayout that acts as a vertical nested-scrolling child, forwarding every
 * NestedScrollingChild2 call to a NestedScrollingChildHelper. Its touch handling turns finger
 * movement into pre-scroll offers to a nested-scrolling parent. A down event starts a touch-type
 * nested scroll, each move dispatches the whole-pixel delta, and up or cancel stops it. Every
 * event then continues to the normal FrameLayout dispatch, so what the parent consumes does not
 * change what the children receive.
 */
package com.prinorex.fansjcc.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.ViewCompat
import androidx.core.view.NestedScrollingChildHelper

class AppBarScrollFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), NestedScrollingChild2 {

    @JvmField
    val nestedScrollHelper = NestedScrollingChildHelper(this).apply { setNestedScrollingEnabled(true) }

    /**
     * Y position, in view coordinates, that has already been turned into scroll; reset on each
     * down and advanced on each move.
     */
    @JvmField
    var lastTouchY = 0f

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollHelper.setNestedScrollingEnabled(enabled)
    }

    override fun isNestedScrollingEnabled(): Boolean = nestedScrollHelper.isNestedScrollingEnabled()

    override fun startNestedScroll(axes: Int, type: Int): Boolean =
        nestedScrollHelper.startNestedScroll(axes, type)

    override fun stopNestedScroll(type: Int) {
        nestedScrollHelper.stopNestedScroll(type)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean =
        nestedScrollHelper.hasNestedScrollingParent(type)

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean = nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean = nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

    /**
     * The one-argument forms call the helper's legacy overloads, which treat the scroll as
     * touch-type.
     */
    override fun startNestedScroll(axes: Int): Boolean =
        nestedScrollHelper.startNestedScroll(axes)

    override fun stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean = nestedScrollHelper.hasNestedScrollingParent()

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean = nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean = nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY)

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean = nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = ev.y
                // This start finds the nested-scrolling parent; without it the helper has no
                // parent to dispatch to and later pre-scroll calls return false.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            }

            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up: 200.0 to 190.0 gives 10. lastTouchY advances
                // only by whole pixels, so 200.0 to 199.6 carries 0.4 into the next move.
                val dy = (lastTouchY - ev.y).toInt()
                lastTouchY -= dy
                if (dy != 0) {
                    // A fresh consumed array is passed each time and neither it nor the return
                    // value is read, so the parent's consumption never changes this view's own
                    // handling.
                    dispatchNestedPreScroll(0, dy, intArrayOf(0, 0), null, ViewCompat.TYPE_TOUCH)
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> stopNestedScroll(ViewCompat.TYPE_TOUCH)
        }
        // Dispatch always continues to the FrameLayout, so children see every event, including
        // moves that the parent consumed.
        return super.dispatchTouchEvent(ev)
    }
}
