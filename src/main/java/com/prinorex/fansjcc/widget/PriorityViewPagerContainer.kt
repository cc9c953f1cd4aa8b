/*
 * A pass-through frame that never intercepts touches. Once a move passes the touch slop, it tells
 * its parent whether the parent may intercept: mostly horizontal drags block the parent, and
 * mostly vertical ones free it.
 */
package com.prinorex.fansjcc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.annotation.Keep

@Keep
class PriorityViewPagerContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Platform minimum drag distance in pixels before a move counts as a scroll.
     */
    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Start point for the slop and direction checks on later moves.
                downX = ev.x
                downY = ev.y
                // 初始不拦截，让子 View（例如 RecyclerView 或 ViewPager）先处理点击和滚动
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = kotlin.math.abs(ev.x - downX)
                val dy = kotlin.math.abs(ev.y - downY)

                // touchSlop 判定：必须先超过 touchSlop
                if (dx > touchSlop || dy > touchSlop) {
                    // Ties go to vertical: with dx = dy = 20 px, the parent may intercept.
                    val isHorizontal = dx > dy // 横向滑动优先判定

                    if (isHorizontal) {
                        // 横向：禁止父层拦截，交给当前容器
                        parent?.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // 纵向：允许父层拦截
                        parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // 不截流 Move —— 直接返回 false
            }
            // Releases the block at the end of the gesture, so the next gesture starts with the
            // parent deciding again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 恢复父层为正常策略（交给父层自行决定）
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false // onInterceptTouchEvent 本身不拦截（子 View 自行处理）
    }
}
