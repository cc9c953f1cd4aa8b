package com.prinorex.fansjcc.image

import android.view.View

import com.prinorex.fansjcc.listener.GuardedClickListener

/**
 * 基于 [GuardedClickListener] 的防抖点击：同一 View 在 [duration] 内重复点击忽略。
 */
fun View.setGuardedClick(duration: Long = 600L, block: (View) -> Unit) {
    setOnClickListener(object : GuardedClickListener() {
        override fun onGuardedClick(view: View) {
            // The time throttle applies only after GuardedClickListener has let the click through.
            if (ClickThrottle.tryClick(view, duration)) block(view)
        }
    })
}
