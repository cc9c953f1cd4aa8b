/*
 * Extension and plain helpers that install click listeners, which run the block only when
 * ClickThrottle.tryClick accepts the click. The default interval is 600 ms.
 */
package com.prinorex.fansjcc.image

import android.view.View

import com.prinorex.fansjcc.listener.GuardedClickListener

/**
 * 防抖点击：同一 View 在 [duration] 内重复点击忽略。
 */
fun View.setThrottledClick(duration: Long = 600L, block: (View) -> Unit) {
    // Every helper here goes through ClickThrottle, so all throttled listeners on the same View
    // share one last-click time.
    setOnClickListener { v ->
        if (ClickThrottle.tryClick(v, duration)) block(v)
    }
}

/**
 * 基于 [GuardedClickListener] 的防抖点击：同一 View 在 [duration] 内重复点击忽略。
 */
fun View.setGuardedClick(duration: Long = 600L, block: (View) -> Unit) {
    // Throttling runs inside onGuardedClick, so block runs only after GuardedClickListener calls
    // it and tryClick accepts the click.
    setOnClickListener(object : GuardedClickListener() {
        override fun onGuardedClick(view: View) {
            if (ClickThrottle.tryClick(view, duration)) block(view)
        }
    })
}

/** [setThrottledClick] 的非扩展写法。 */
fun <T : View> setThrottledClick(view: T, block: (T) -> Unit) = view.setThrottledClick { block(view) }

/**
 * 防抖点击监听：同一 View 在 [duration] 内重复点击忽略。
 */
fun View.setThrottledClickListener(duration: Long = 600L, click: (View) -> Unit) =
    setThrottledClick(duration, click)

/** [setThrottledClickListener] 的非扩展写法。 */
@JvmName("setThrottledClickListenerOn")
fun setThrottledClickListener(view: View, duration: Long, click: (View?) -> Unit) =
    view.setThrottledClick(duration) { click(it) }
