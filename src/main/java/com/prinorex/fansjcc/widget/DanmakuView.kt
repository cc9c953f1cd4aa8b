/*
 * Scrolls short user messages with avatars from right to left across three stacked lanes. enqueue
 * feeds a capped queue, and showNextItem drains it one item every 500 ms. For each item, showItem
 * takes the lane that frees up earliest and either places the view at once or posts a deferred
 * retry. Finished views go back through recycleView to a small pool that obtainView reuses before
 * it inflates a new one. reset and clearPending remove every posted runnable, and detaching from
 * the window runs reset.
 */
package com.prinorex.fansjcc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.res.DrawableRes2
import java.util.LinkedList

@androidx.annotation.Keep
class DanmakuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /* ---------------- 数据 ---------------- */
    data class DanmakuItem(
        val name: String,
        val content: String,
        val avatarUrl: String? = null, // 网络头像优先
        val avatarRes: Int? = null, // 本地头像兜底
        val userId: Long? = null
    )

    /* ---------------- 布局 ---------------- */
    private val lineCount = 3
    private val marginPx = dpToPx(6)
    /**
     * Vertical distance between lane tops is 28 dp of row plus the 6 dp margin, so lane 2 starts
     * at 2 × 34 dp.
     */
    private val lineStep = dpToPx(28) + marginPx

    /**
     * FIFO of items not yet shown; enqueue keeps it at most 50 long by dropping the oldest, so a
     * burst of 80 leaves only the last 50.
     */
    private val pendingItems = LinkedList<DanmakuItem>()

    /* ---------------- 控制变量 ---------------- */
    private var isRunning = false
    private var scheduledTask: Runnable? = null
    /**
     * Deferred showItem retries that are waiting for a busy lane, kept so reset and clearPending
     * can remove them from the handler.
     */
    private val delayedShows = mutableListOf<Runnable>()

    /* ---------------- 对象池 ---------------- */
    private val recycledViews = LinkedList<View>()

    /* ---------------- 轨道 ---------------- */
    private data class Line(
        val index: Int,
        var nextAvailableTime: Long = 0L
    )

    /**
     * One entry per lane; nextAvailableTime is the wall-clock time after which a new item can
     * enter that lane without overlapping the previous one.
     */
    private val lines = mutableListOf<Line>().apply {
        repeat(lineCount) { add(Line(it)) }
    }

    /* ---------------- 点击回调 ---------------- */
    interface OnItemClickListener {
        fun onUserClick(userId: Long)
    }

    private var clickListener: OnItemClickListener? = null

    fun setOnDanmakuClickListener(l: OnItemClickListener?) {
        clickListener = l
    }

    /* ---------------- 对外 API ---------------- */

    fun enqueue(items: List<DanmakuItem>) {
        items.forEach {
            if (pendingItems.size >= 50) {
                pendingItems.removeFirst()
            }
            pendingItems.addLast(it)
        }
        // Starts the loop only when it is idle; a running loop picks up the new items on its next
        // tick.
        if (!isRunning) showNextItem()
    }

    /* ---------------- 核心调度 ---------------- */

    private fun showNextItem() {
        if (pendingItems.isEmpty()) {
            isRunning = false
            scheduledTask = null
            return
        }
        isRunning = true
        val item = pendingItems.removeFirst()
        showItem(item)

        // Reposts itself every 500 ms whether or not a lane is free; a busy lane is handled by
        // showItem deferring the item.
        scheduledTask = Runnable { showNextItem() }
        postDelayed(scheduledTask!!, 500)  // 500ms 间隔
    }

    private fun showItem(item: DanmakuItem) {
        val now = System.currentTimeMillis()
        // Picks the lane freed earliest; ties go to the lowest index because minByOrNull keeps the
        // first minimum.
        var line = lines.minByOrNull { it.nextAvailableTime } ?: return
        // 如果最早的轨道也还没空，就等它空出来再排入
        if (line.nextAvailableTime > now) {
            // The item waits exactly until that lane frees, outside pendingItems, so it no longer
            // counts toward the 50 cap.
            val delay = line.nextAvailableTime - now
            val r = object : Runnable {
                override fun run() {
                    delayedShows.remove(this)
                    showItem(item)
                }
            }
            delayedShows.add(r)
            postDelayed(r, delay)
            return
        }
        val view = obtainView(item)
        addView(view)

        view.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val width = view.measuredWidth
        val gapPx = dpToPx(10)
        val y = line.index * lineStep
        val speedPxPerMs = 0.25f
        val startX = this.width.toFloat()
        val endX = -width.toFloat()
        val distance = this.width + width
        // Speed is fixed at 0.25 px/ms: with a 1080 px view and a 400 px item, 1480 px of travel
        // takes 5920 ms.
        val duration = (distance / speedPxPerMs).toLong()

        view.translationX = startX
        view.translationY = y.toFloat()
        view.animate()
            .translationX(endX)
            .setDuration(duration)
            .withEndAction { recycleView(view) }
            .start()

        // 更新下一个排队时间
        val moveTime = ((width + gapPx) / speedPxPerMs).toLong()
        line.nextAvailableTime = now + moveTime
    }

    /* ---------------- View 创建/回收 ---------------- */

    private fun obtainView(item: DanmakuItem): View {
        val v = if (recycledViews.isNotEmpty()) recycledViews.removeFirst()
        else LayoutInflater.from(context).inflate(R.layout.O8, this, false)
        bindItemView(v, item)
        return v
    }

    /**
     * Runs from the animation end action. It clears the avatar load and click listener before
     * pooling, so a pooled view keeps no reference to the old item; views beyond MAX_CACHED are
     * dropped.
     */
    private fun recycleView(view: View) {
        view.animate().cancel()
        removeView(view)
        // 清理图片
        val iv = view.findViewById<ImageView>(R.id.yf)
        iv?.let {
            Glide.with(context.applicationContext).clear(it)
            it.setImageDrawable(null)   // 彻底释放
        }
        view.setOnClickListener(null) // 防泄漏
        if (recycledViews.size < MAX_CACHED) recycledViews.addLast(view)
    }

    private fun bindItemView(v: View, item: DanmakuItem) {
        val ivAvatar = v.findViewById<ImageView>(R.id.yf)
        val tvName = v.findViewById<TextView>(R.id.lR)
        val tvContent = v.findViewById<TextView>(R.id.aN)

        if (!item.avatarUrl.isNullOrEmpty()) {
            ImageLoader.load(ivAvatar, item.avatarUrl)
        } else if (item.avatarRes != null) {
            ivAvatar.setImageResource(item.avatarRes)
        } else {
            ivAvatar.setImageResource(DrawableRes2.placeholder)
        }

        tvName.text = item.name
        tvContent.text = item.content

        v.setOnClickListener { item.userId?.let { clickListener?.onUserClick(it) } }
    }

    /* ---------------- 清理/重置 ---------------- */

    fun reset() {
        // 1. 清空调度
        scheduledTask?.let { removeCallbacks(it) }
        delayedShows.forEach { removeCallbacks(it) }
        delayedShows.clear()
        scheduledTask = null
        pendingItems.clear()
        isRunning = false

        // 2. 回收所有弹幕 View
        for (i in 0 until childCount) {
            // Stops each running slide and cancels its avatar load; the pool is emptied as well,
            // so later items inflate new views.
            getChildAt(i)?.animate()?.cancel()
            getChildAt(i)?.findViewById<ImageView>(R.id.yf)?.let {
                Glide.with(context.applicationContext).clear(it)
            }
        }
        recycledViews.clear()
        removeAllViews()///相当于回收所有View了
    }

    /**
     * Like reset, but items already on screen keep sliding to their end and the pool is kept.
     */
    fun clearPending() {
        scheduledTask?.let { removeCallbacks(it) }
        delayedShows.forEach { removeCallbacks(it) }
        delayedShows.clear()
        scheduledTask = null
        pendingItems.clear()
        isRunning = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    /* ---------------- 工具 ---------------- */
    private fun dpToPx(dp: Int) = SDDisplayHelper.dpToPx(dp)

    companion object {
        private const val MAX_CACHED = 10
    }
}
