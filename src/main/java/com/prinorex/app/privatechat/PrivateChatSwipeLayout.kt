package com.prinorex.app.privatechat

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Row of the private-chat conversation list. The last child (the action menu) waits past the right
 * edge; a horizontal drag to the left slides the row open by its width, and releasing snaps it open
 * or shut.
 */
class PrivateChatSwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startScrollX = 0
    private var dragging = false

    private val menuWidth: Int
        get() = if (childCount > 1) getChildAt(childCount - 1).width else 0

    /** The menu (last child) sits just past the right edge, where a drag brings it in. */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (childCount > 1) {
            val menu = getChildAt(childCount - 1)
            val w = right - left
            menu.layout(w, menu.top, w + menu.measuredWidth, menu.bottom)
        }
    }

    val isOpen: Boolean
        get() = scrollX > 0

    fun open() {
        scrollTo(menuWidth, 0)
    }

    fun close() {
        scrollTo(0, 0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startScrollX = scrollX
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY) && menuWidth > 0) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                val target = (startScrollX - (event.x - downX)).toInt().coerceIn(0, menuWidth)
                scrollTo(target, 0)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (scrollX > menuWidth / 2) open() else close()
                dragging = false
            }
        }
        return true
    }
}
