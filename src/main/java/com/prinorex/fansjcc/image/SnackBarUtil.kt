/*
 * Shows one Snackbar at a time, pinned below the status bar. Its content is a custom layout with a
 * title, a hint and an optional icon, on a transparent background, and it can be dismissed by
 * swiping up. The object's fields hold the visible bar, its window-focus listener and the view
 * that listener is attached to. Each show call first clears them with dismissCurrent, then builds
 * and styles a new bar and records it after show(). showPermissionRationale also dismisses the bar
 * when the window regains focus after losing it.
 */
package com.prinorex.fansjcc.image

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LogUtils
import com.google.android.material.snackbar.Snackbar
import com.prinorex.fansjcc.R

import kotlin.jvm.internal.Ref

/**
 * SnackBar 工具类
 * 自定义布局，显示在状态栏下方；支持上滑消除，以及窗口焦点变化时消除
 */
@SuppressLint("StaticFieldLeak")
object SnackBarUtil {
    
    private const val TAG = "SnackBarUtil"
    
    /**
     * focusListener and anchorView are set together, so dismissCurrent can remove the listener
     * from the same observer it was added to.
     */
    private var snackbar: Snackbar? = null
    private var focusListener: android.view.ViewTreeObserver.OnWindowFocusChangeListener? = null
    private var anchorView: View? = null

    /**
     * 安全地移除 ViewTreeObserver 监听器。
     */
    private fun removeFocusListenerSafe(view: View?, listener: android.view.ViewTreeObserver.OnWindowFocusChangeListener?) {
        if (view != null && listener != null) {
            try {
                val observer = view.viewTreeObserver
                // A ViewTreeObserver that is no longer alive throws on use, so removal is skipped
                // in that case; any other exception is only logged.
                if (observer.isAlive) {
                    observer.removeOnWindowFocusChangeListener(listener)
                }
            } catch (e: Exception) {
                LogUtils.dTag(TAG, "removeWindowFocusChangeListenerSafe: ${e.message}")
            }
        }
    }

    /**
     * 安全地添加 ViewTreeObserver 监听器。
     */
    private fun addFocusListenerSafe(activity: Activity, anchor: View, listener: android.view.ViewTreeObserver.OnWindowFocusChangeListener) {
        try {
            if (activity.isFinishing || activity.isDestroyed) return
            val observer = anchor.viewTreeObserver
            if (observer.isAlive) {
                observer.addOnWindowFocusChangeListener(listener)
            }
        } catch (e: Exception) {
            LogUtils.dTag(TAG, "addWindowFocusChangeListenerSafe: ${e.message}")
        }
    }
    

    
    /**
     * 关闭当前显示的 SnackBar
     */
    private fun dismissCurrent() {
        removeFocusListenerSafe(anchorView, focusListener)
        focusListener = null
        anchorView = null
        // Clearing snackbar here means the dismissed bar's detach callback, which checks identity,
        // finds a different or null bar and changes nothing.
        snackbar?.dismiss()
        snackbar = null
    }
    
    /**
     * 创建 SnackBar 内容视图
     * 
     * @param activity Activity 实例
     * @param content 主标题文字
     * @param hint 提示文字
     * @param iconResId 左侧图标资源 ID，0 表示不显示图标
     * @return 创建好的内容视图
     */
    private fun createContentView(
        activity: Activity,
        content: String,
        hint: String,
        iconResId: Int
    ): View {
        // Inflating with a null root means the layout's own root params are not applied; the view
        // is later added into the Snackbar's container.
        val contentView = LayoutInflater.from(activity).inflate(R.layout.ne, null)

        // 设置文字内容
        contentView.findViewById<TextView>(R.id.dF).text = content
        contentView.findViewById<TextView>(R.id.cF).text = hint

        // 设置图标
        contentView.findViewById<ImageView>(R.id.bF).apply {
            // An iconResId of 0 hides the icon instead of loading a resource.
            if (iconResId != 0) {
                visibility = View.VISIBLE
                setImageResource(iconResId)
            } else {
                visibility = View.GONE
            }
        }

        return contentView
    }

    /**
     * 添加窗口焦点监听：
     * - 若 observer 已 alive，直接在当前线程执行；
     * - 否则把 add 操作 post 到 anchor，待下一个 looper 周期触发。
     */
    private fun attachFocusListener(
        activity: Activity,
        anchor: View,
        listener: android.view.ViewTreeObserver.OnWindowFocusChangeListener
    ) {
        val tryAdd = {
            addFocusListenerSafe(activity, anchor, listener)
        }
        // If the observer is not alive yet, the add is retried once from the anchor's message
        // queue. addFocusListenerSafe checks again and does nothing if the observer is still not
        // alive.
        if (anchor.viewTreeObserver.isAlive) {
            tryAdd()
        } else {
            anchor.post { tryAdd() }
        }
    }

    /**
     * 给 SnackBar 自定义视图设置上滑消除手势。
     */
    private fun setSwipeToDismiss(contentView: View) {
        // lastY holds the ACTION_DOWN position and is not updated on moves, so the distance is
        // measured from where the finger first went down.
        val lastY = Ref.FloatRef()
        val threshold = getSwipeThreshold(contentView)
        contentView.setOnTouchListener { _, event ->
            when (event.action) {
                // Consuming ACTION_DOWN is what lets this listener keep receiving the MOVE events
                // of the same gesture.
                MotionEvent.ACTION_DOWN -> {
                    lastY.element = event.rawY
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Only upward movement counts. With a threshold of 180 px, a down at rawY 800
                    // and a move to 610 gives 190 and dismisses the bar; moving downward gives a
                    // negative value.
                    if (lastY.element - event.rawY > threshold) dismissCurrent()
                    true
                }
                else -> false
            }
        }
    }
    
    /**
     * 设置 SnackBar 样式：透明背景、无阴影、无内边距，显示在状态栏下方
     * 
     * @param activity Activity 实例
     * @param snackbar SnackBar 实例
     */
    private fun styleSnackbar(activity: Activity, snackbar: Snackbar) {
        val snackbarView = snackbar.view
        
        // 去除阴影
        snackbarView.elevation = 0f

        // 设置背景为透明
        snackbarView.setBackgroundColor(
            ContextCompat.getColor(activity, android.R.color.transparent)
        )

        // 移除 SnackBar 默认的内边距，让自定义布局填充
        snackbarView.setPadding(0, 0, 0, 0)

        // 获取状态栏高度
        val statusBarHeight = getStatusBarHeight(activity)

        // 设置布局参数
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL  // 显示在顶部
            topMargin = statusBarHeight  // 顶部距离 = 状态栏高度
        }
        // New FrameLayout params replace the Snackbar's own, pinning the bar to the top with a
        // margin equal to the status bar height.
        snackbarView.layoutParams = layoutParams
    }
    
    /**
     * 获取状态栏高度
     * 
     * @param activity Activity 实例
     * @return 状态栏高度（像素）
     */
    private fun getStatusBarHeight(activity: Activity): Int {
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Without the system dimen, the margin is 0 and the bar sits at the very top.
        return if (resourceId > 0) {
            activity.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    // ============ 权限场景便捷入口 ============

    /**
     * 展示权限说明提示。
     * 不会自动消除，可上滑消除；窗口失去焦点后再次获得焦点时自动消除。
     */
    fun showPermissionRationale(
        activity: Activity,
        anchor: View,
        msg: String,
        tip: String,
        iconResId: Int
    ) {
        try {
            dismissCurrent()
            if (activity.isFinishing || activity.isDestroyed) return

            val bar = Snackbar.make(anchor, "", Snackbar.LENGTH_INDEFINITE)
            styleSnackbar(activity, bar)

            val contentView = createContentView(activity, msg, tip, iconResId)
            setSwipeToDismiss(contentView)

            // 创建并添加焦点变化监听器：窗口失去焦点后再次获得焦点时关闭
            val rootView = activity.window.decorView
            // If the window already lacks focus when the bar is shown, suppress starts as true, so
            // the first regained focus dismisses the bar. Otherwise the window must lose focus
            // first.
            val suppress = Ref.BooleanRef().also { it.element = !rootView.hasWindowFocus() }

            val listener = android.view.ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
                if (!hasFocus) suppress.element = true
                if (hasFocus && suppress.element) dismissCurrent()
            }

            focusListener = listener
            // The listener goes on the decor view rather than on the anchor argument, and that
            // view is recorded so it can be removed later.
            anchorView = rootView
            attachFocusListener(activity, rootView, listener)

            val container = bar.view as ViewGroup
            container.addView(contentView)
            bar.view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    // Only the bar that is still current clears the fields, so a bar that detaches
                    // after a newer one was shown does not wipe the newer state.
                    if (snackbar === bar) {
                        snackbar = null
                        focusListener = null
                        anchorView = null
                    }
                }
            })
            bar.show()
            // snackbar is assigned only after show(); if anything above throws, the exception is
            // logged and no bar is recorded.
            snackbar = bar
        } catch (e: Exception) {
            LogUtils.e(TAG, "showForPermissionRationale failed: ${e.message}", e)
        }
    }

    /**
     * 持续展示一条权限提示。
     * 不会自动消除，仅通过滑动手势（即时）或程序调用消除。
     */
    fun showIndefinitePermissionHint(
        activity: Activity,
        anchor: View,
        msg: String,
        tip: String,
        iconResId: Int
    ) {
        try {
            dismissCurrent()
            if (activity.isFinishing || activity.isDestroyed) return

            val bar = Snackbar.make(anchor, "", Snackbar.LENGTH_INDEFINITE)
            styleSnackbar(activity, bar)

            val contentView = createContentView(activity, msg, tip, iconResId)
            setSwipeToDismiss(contentView)

            val container = bar.view as ViewGroup
            container.addView(contentView)
            bar.view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    // No focus listener is attached on this path, so only the bar reference needs
                    // clearing.
                    if (snackbar === bar) snackbar = null
                }
            })
            bar.show()
            snackbar = bar
        } catch (e: Exception) {
            LogUtils.e(TAG, "showIndefinitePermissionHint failed: ${e.message}", e)
        }
    }

    /**
     * 滑动触发阈值（像素），基于 contentView 所在屏幕密度计算，约 60dp，至少为 1。
     */
    private fun getSwipeThreshold(contentView: View): Int {
        val density = contentView.resources.displayMetrics.density
        // For density 3.0 this is 180 px; coerceAtLeast keeps the threshold from dropping to 0.
        return (60f * density).toInt().coerceAtLeast(1)
    }
}
