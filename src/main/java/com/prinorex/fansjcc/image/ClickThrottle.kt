/*
 * Rate-limits clicks per View: tryClick compares uptime with the View's last accepted click,
 * records only accepted clicks, and the WeakHashMap keys let unused Views be collected.
 */
package com.prinorex.fansjcc.image

import android.os.SystemClock
import android.view.View

import java.util.WeakHashMap

/**
 * 连续重复点击防抖（弱引用记录每个 View 上次成功点击时间）。
 */
object ClickThrottle {
    private val lastClickTimes = WeakHashMap<View, Long>()

    /** @return 若本次允许执行（≥ [duration] 毫秒），返回 true */
    fun tryClick(view: View, duration: Long): Boolean {
        val now = SystemClock.uptimeMillis()
        val last = lastClickTimes[view] ?: 0L
        if (now - last < duration) {
            return false
        }
        lastClickTimes[view] = now
        return true
    }
}
