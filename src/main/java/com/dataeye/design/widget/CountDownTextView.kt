/*
 * Shows a countdown as text built from a template, with an optional colored character range, and
 * then a finishing text. start creates an Android CountDownTimer whose ticks pass the remaining
 * milliseconds to updateTimeText, which fills the template and applies the highlight span. When
 * the timer ends, onFinish shows finishText and notifies the listener. isCounting and
 * countDownTimer are shared by start, the two cancel methods and the finish callback. The chained
 * setters only store values: duration takes effect at the next start, while template and highlight
 * settings are read again on every tick.
 */
package com.dataeye.design.widget

import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.dataeye.design.R

/**
 * 倒计时文本控件，支持时间模板格式化、颜色高亮等
 */
class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /* -----------------------------------------
       可配置属性
     ----------------------------------------- */
    private var duration: Long = 60000L
    /**
     * Tick period in milliseconds; duration above is the total length, also in milliseconds, and
     * both are read from integer attributes.
     */
    private var interval: Long = 1000L

    private var template: String = "{mm}:{ss}" // 默认模板
    private var finishText: String = "已结束"
    private var highlightColor: Int = 0xFFFF0000.toInt() // 默认红色
    private var autoStart: Boolean = false

    // 高亮段的起始和结束位置（位置索引，而非字符）
    private var highlightStartIndex: Int = 0
    /**
     * The end index is exclusive, so with both at 0 no span is applied.
     */
    private var highlightEndIndex: Int = 0

    private var countDownTimer: CountDownTimer? = null
    private var onCountDownFinishListener: OnCountDownFinishListener? = null
    /**
     * Keeps start from creating a second timer while one is running.
     */
    private var isCounting = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownTextView)
        duration = typedArray.getInt(R.styleable.CountDownTextView_countdown_duration, duration.toInt()).toLong()
        interval = typedArray.getInt(R.styleable.CountDownTextView_countdown_interval, interval.toInt()).toLong()
        template = typedArray.getString(R.styleable.CountDownTextView_countdown_template) ?: template
        finishText = typedArray.getString(R.styleable.CountDownTextView_countdown_finish_text) ?: finishText
        autoStart = typedArray.getBoolean(R.styleable.CountDownTextView_countdown_auto_start, autoStart)

        highlightColor = typedArray.getColor(
            R.styleable.CountDownTextView_countdown_highlight_color,
            0xFFFF0000.toInt()
        )
        highlightStartIndex =
                typedArray.getInt(R.styleable.CountDownTextView_countdown_highlight_start_index, 0)
        highlightEndIndex =
                typedArray.getInt(R.styleable.CountDownTextView_countdown_highlight_end_index, 0)

        typedArray.recycle()

        // Runs inside the constructor, so the countdown starts before the view is attached.
        if (autoStart) start()
    }

    private fun updateTimeText(millisUntilFinished: Long) {
        // Remaining time is truncated to whole seconds; e.g. 3725000 ms gives 3725 s, which is
        // hours 1, minutes 2 and seconds 5, so {hh}:{mm}:{ss} becomes 01:02:05, while the default
        // {mm}:{ss} drops the hour and shows 02:05.
        val totalSeconds = millisUntilFinished / 1000

        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        // 替换模板
        val resultText = template
            .replace("{hh}", "%02d".format(hours))     // 补零两位
            .replace("{mm}", "%02d".format(minutes))   // 补零两位
            .replace("{ss}", "%02d".format(seconds))   // 补零两位

        // 创建 SpannableString
        val spannableText = SpannableString(resultText)

        // 计算有效索引（自动限制在 0 ~ textLength）
        val safeStart = highlightStartIndex.coerceAtLeast(0)
        // A start past the text or an end below the start fails the check below, so out-of-range
        // indexes just skip highlighting; e.g. a range of 0 to 2 on 01:02 colors 01.
        val safeEnd = highlightEndIndex.coerceAtMost(resultText.length)

        // 设置高亮颜色
        if (safeStart < safeEnd) {
            val foregroundSpan = ForegroundColorSpan(highlightColor)
            spannableText.setSpan(
                foregroundSpan,
                safeStart,
                safeEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        setText(spannableText)
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 开始倒计时
     */
    fun start() {
        if (isCounting) return
        isCounting = true

        // Shows the full duration at once instead of waiting for the first tick.
        updateTimeText(duration) // 初始显示

        countDownTimer = object : CountDownTimer(duration, interval) {
            override fun onTick(millisUntilFinished: Long) {
                updateTimeText(millisUntilFinished)
            }

            override fun onFinish() {
                // Clears the flag before notifying, so the listener can call start again.
                isCounting = false
                setText(finishText)
                onCountDownFinishListener?.onFinish()
            }
        }.start()
    }

    /**
     * 取消倒计时
     */
    fun cancel() {
        // Also replaces the countdown with finishText, but does not call the finish listener.
        isCounting = false
        countDownTimer?.cancel()
        countDownTimer = null
        setText(finishText)
    }

    /**
     * 取消倒计时（但不重置文本）
     */
    fun cancelTimerOnly() {
        // Leaves the last shown time on screen.
        isCounting = false
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * 设置倒计时完成监听器
     */
    fun setOnCountDownFinishListener(listener: OnCountDownFinishListener): CountDownTextView {
        this.onCountDownFinishListener = listener
        return this
    }

    /**
     * 设置模板，如 "{mm}:{ss}" 或 "{hh}:{mm}:{ss}"
     */
    fun setTemplate(template: String): CountDownTextView {
        // Used from the next tick on, including during a running countdown.
        this.template = template
        return this
    }

    /**
     * 设置时长
     */
    fun setDuration(duration: Long): CountDownTextView {
        // Affects only the next start; a running timer keeps its length.
        this.duration = duration
        return this
    }

    /**
     * 设置结束时显示的文本
     */
    fun setFinishText(finishText: String): CountDownTextView {
        this.finishText = finishText
        return this
    }

    /**
     * 设置高亮颜色
     */
    fun setHighlightColorNew(color: Int): CountDownTextView {
        this.highlightColor = color
        return this
    }

    /**
     * Indexes refer to positions in the filled text, not in the template.
     */
    fun setHighlightRange(startIndex: Int, endIndex: Int): CountDownTextView {
        this.highlightStartIndex = startIndex
        this.highlightEndIndex = endIndex
        return this
    }

    /**
     * 从窗口分离时自动取消倒计时
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer so it no longer updates a detached view, and the text becomes
        // finishText.
        cancel()
    }

    /**
     * 倒计时结束回调接口
     */
    interface OnCountDownFinishListener {
        fun onFinish()
    }
}
