/*
 * Builds one spannable string from a list of parts, giving each part its own foreground color and,
 * when it has a click handler, a clickable span drawn without an underline. An optional separator
 * is inserted between parts. setColoredText stores the parts and separator and rebuilds at once,
 * and setTwoPartText is a two-part shortcut for it. The movement method set at construction is
 * what lets the clickable spans receive taps.
 */
package com.dataeye.design.layout

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

/**
 * 通用颜色拼接文本组件 支持任意数量的文本部分，每个部分可设置独立颜色
 *
 * 使用示例：
 * ```kotlin
 * // 基础使用 - 设置多段颜色文本
 * colorSpanTextView.setColoredText(
 *     listOf(
 *         ColorSpanTextView.ColorPart("%", ContextCompat.getColor(context, R.color.gray_9))
 *     ),
 *     separator = " "  // 使用空格分隔，空字符串 "" 表示无分隔符
 * )
 *
 * // 快捷方法 - 两段文本（不需要预先分配 ColorPart）
 * colorSpanTextView.setTwoPartText(
 *     part1 = "%",
 *     color1 = ContextCompat.getColor(context, R.color.gray_9),
 *     part2 = "识别率",
 *     color2 = ContextCompat.getColor(context, R.color.gray_6),
 *     onClick1 = { showRecognitionRateDialog() }  // 可选：为该部分添加点击事件
 * )
 *
 * // 动态更新颜色
 * colorSpanTextView.setColoredText(
 *     listOf(
 *         ColorSpanTextView.ColorPart("100", newColor1),
 *         ColorSpanTextView.ColorPart(" | ", newColor2),
 *         ColorSpanTextView.ColorPart("200", newColor3)
 *     )
 * )
 * ```
 *
 * @see ColorPart 用于描述颜色部分的数据类
 */
class ColorSpanTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * One segment of the text; a null onClick means no clickable span is added for it.
     */
    data class ColorPart(
        val text: String,
        @ColorInt val color: Int,
        val onClick: (() -> Unit)? = null
    )

    /**
     * Both fields are replaced together by setColoredText, and the text is rebuilt from them each
     * time.
     */
    private var colorParts: List<ColorPart> = emptyList()
    private var separator: String = ""

    init {
        // ClickableSpan only fires when a LinkMovementMethod handles touches; the transparent
        // highlight hides the pressed-link background.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = android.graphics.Color.TRANSPARENT
    }

    /**
     * 更新文本内容，应用颜色和点击事件
     */
    private fun updateText() {
        // An empty list clears the text and ignores any separator.
        if (colorParts.isEmpty()) {
            text = ""
            return
        }

        val spannableString = SpannableStringBuilder()
        colorParts.forEachIndexed { index, colorPart ->
            // 在部分之间添加分隔符（最后一个部分之后不添加）
            if (index > 0 && separator.isNotEmpty()) {
                // The separator lies outside every span, so it keeps the view's own text color and
                // is not clickable: parts "100" and "200" with " | " give "100 | 200", with spans
                // at 0–3 and 6–9.
                spannableString.append(separator)
            }

            // The start and end offsets are taken around the append so each span covers exactly
            // that part's text, whatever came before it.
            val start = spannableString.length
            spannableString.append(colorPart.text)
            val end = spannableString.length

            spannableString.setSpan(
                ForegroundColorSpan(colorPart.color),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            if (colorPart.onClick != null) {
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            colorPart.onClick.invoke()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Only the underline is switched off after the default link drawing
                            // state is applied.
                            ds.isUnderlineText = false
                        }
                    },
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        text = spannableString
    }

    /**
     * 设置颜色拼接文本
     *
     * @param parts 颜色部分列表，每个部分包含文本和颜色信息。如果要在部分之间添加分隔符（如
     *   " "、" - " 等），请在 separator 参数中指定
     * @param separator 部分之间的分隔符，默认为空字符串（无分隔符）
     */
    fun setColoredText(parts: List<ColorPart>, separator: String = "") {
        this.colorParts = parts
        this.separator = separator
        updateText()
    }

    /**
     * 快速设置两段颜色文本的便捷方法 支持可选的点击事件
     *
     * @param part1 第一段文本
     * @param color1 第一段颜色
     * @param part2 第二段文本
     * @param color2 第二段颜色
     * @param separator 分隔符，默认为空字符串
     * @param onClick1 第一段点击事件，可为 null
     * @param onClick2 第二段点击事件，可为 null
     */
    fun setTwoPartText(
        part1: String,
        @ColorInt color1: Int,
        part2: String,
        @ColorInt color2: Int,
        separator: String = "",
        onClick1: (() -> Unit)? = null,
        onClick2: (() -> Unit)? = null
    ) {
        // Part order is kept: part1 is drawn first, then the separator, then part2.
        setColoredText(
            parts =
                listOf(
                    ColorPart(part1, color1, onClick1),
                    ColorPart(part2, color2, onClick2)
                ),
            separator = separator
        )
    }
}
