/*
 * Shows recent draw records one at a time as a single-line marquee, sliding each row from the
 * right edge until it is fully past the left. setData stores a copy and stops; start begins at
 * index 0. showItemAt binds the current record into currentLayout and posts startScroll, which
 * measures the row and runs a linear TranslateAnimation. When the animation ends, the listener
 * advances the index with wraparound, swaps the two rows and posts the next showItemAt. isActive
 * gates every step.
 */
package com.prinorex.fansjcc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.flashcard.bean.RecentDrawlResp
import com.prinorex.fansjcc.image.ImageLoader

@androidx.annotation.Keep
class FlashCardMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var items: List<RecentDrawlResp> = emptyList()
    private var index = 0
    private var isActive = false

    /**
     * Two rows stacked at the origin; only currentLayout is bound and animated, and the two trade
     * places after each pass.
     */
    private var currentLayout: LinearLayout
    private var nextLayout: LinearLayout

    // 点击头像回调
    var onAvatarClickListener: ((Long) -> Unit)? = null

    init {
        clipChildren = true
        clipToPadding = true
        currentLayout = createRowLayout()
        nextLayout = createRowLayout()
        addView(currentLayout)
        addView(nextLayout)
    }

    /**
     * new LinearLayout：
     */
    private fun createRowLayout(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // onMeasure gives the row unlimited width, so it keeps its full text width instead of
            // being squeezed to the parent.
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            )
            visibility = INVISIBLE
        }
    }

    /**
     * 直接 addView，不做水平居中.
     */
    private fun bindRow(layout: LinearLayout, item: RecentDrawlResp) {
        layout.removeAllViews()

        val row = LayoutInflater.from(context).inflate(R.layout.E9, layout, false)
        val ivAvatar = row.findViewById<ImageView>(R.id.zf)
        val tvText = row.findViewById<TextView>(R.id.zQ)

        // 加载头像
        ImageLoader.load(ivAvatar, item.userAvatar)
        tvText.text = "${item.userName}抽中了${item.cardTypeDesc}${item.cardCode}"

        // 头像点击回调
        ivAvatar.setOnClickListener {
            item.userId?.let { onAvatarClickListener?.invoke(it) }
        }

        layout.addView(row)
    }

    /**
     * 如果 FlashCardMarqueeView 被移除屏幕（fragment detach / view 被移除），需要停止滚动并取消动画
     * 非常重要：确保 stop() 会 clearAnimation()，否则内部的 Translate/Listener 会继续运行并引用 View -> 内存泄漏
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    /**
     * Both rows are pinned at x = 0 with their own measured width and the full height; the
     * horizontal position comes only from the animation.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val parentHeight = b - t
        currentLayout.layout(0, 0, currentLayout.measuredWidth, parentHeight)
        nextLayout.layout(0, 0, nextLayout.measuredWidth, parentHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Rows get unlimited width but exactly this view's height.
        val wSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val hSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        currentLayout.measure(wSpec, hSpec)
        nextLayout.measure(wSpec, hSpec)
    }

    /** 把当前 item 放置到 currentLayout（先绑定，再延迟启动动画） */
    private fun showItemAt() {
        if (!isActive || items.isEmpty()) return

        // Hidden until onAnimationStart shows it, so the newly bound row does not flash at x = 0
        // before the translate applies.
        currentLayout.clearAnimation()
        currentLayout.visibility = INVISIBLE

        // 绑定内容
        bindRow(currentLayout, items[index])

        // 延迟确保 measure 完成
        post { startScroll() }
    }

    /**
     * Does not restart anything; callers must call start afterwards, which works because stop has
     * cleared isActive.
     */
    fun setData(data: List<RecentDrawlResp>?) {
        stop()
        currentLayout.removeAllViews()
        nextLayout.removeAllViews()
        currentLayout.visibility = INVISIBLE
        nextLayout.visibility = INVISIBLE
        items = data?.toList() ?: emptyList()
    }

    fun start() {
        // A second start while running is ignored, so the cycle is never doubled.
        if (isActive || items.isEmpty()) return
        isActive = true
        index = 0
        showItemAt()
    }

    fun stop() {
        isActive = false
        currentLayout.clearAnimation()
        nextLayout.clearAnimation()
    }

    private fun startScroll() {
        if (!isActive) return

        val parentW = width
        // Before the first layout the width is 0; retrying through showItemAt rebinds the row and
        // waits another frame.
        if (parentW <= 0) {
            post { showItemAt() }
            return
        }

        // Measured here because the row was just rebound and the pending layout pass may not have
        // run yet.
        currentLayout.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        currentLayout.layout(0, 0, currentLayout.measuredWidth, height)
        val w = currentLayout.measuredWidth
        if (w <= 0) {
            post { showItemAt() }
            return
        }

        // 时长：每滚过一个控件宽度耗时 8000ms
        val msPerParentWidth = 8000
        val distance = parentW + w
        // Speed is one view width per 8000 ms: a 1000 px view and a 500 px row travel 1500 px in
        // 12000 ms, with at least 1 ms.
        val durationMs = (distance / parentW.toFloat() * msPerParentWidth).toLong().coerceAtLeast(1L)

        val translate = TranslateAnimation(
            parentW.toFloat(),
            -w.toFloat(),
            0f, 0f
        ).apply {
            duration = durationMs
            interpolator = LinearInterpolator()
            // fillAfter keeps the row past the left edge after the end, until the listener hides
            // it.
            fillBefore = true
            fillAfter = true
        }

        translate.setAnimationListener(MarqueeAnimationListener(this))

        currentLayout.startAnimation(translate)
    }

    private class MarqueeAnimationListener(private val view: FlashCardMarqueeView) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            if (!view.isActive || view.items.isEmpty()) return
            view.currentLayout.visibility = View.INVISIBLE
            // With 3 items the index goes 0, 1, 2, 0.
            view.index = (view.index + 1) % view.items.size

            // 交换 currentLayout / nextLayout 并安排下一次滚动
            val tmp = view.currentLayout
            view.currentLayout = view.nextLayout
            view.nextLayout = tmp
            // Posted, so the next row is bound and started on a later message, after this callback
            // returns.
            view.post { view.showItemAt() }
        }

        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {
            view.currentLayout.visibility = View.VISIBLE
        }
    }
}
