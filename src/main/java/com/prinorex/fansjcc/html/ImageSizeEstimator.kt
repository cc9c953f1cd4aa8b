/*
 * Estimates the pixel height of rich-text HTML from tag counts and text length, picks display
 * widths for scaling images up or down, and settles WebView heights from script or contentHeight
 * readings. The object keeps no state beyond precompiled regexes, so each function is a plain
 * calculation on its arguments. The width helpers share the ±8% band of isNearlyEqual, either
 * directly or through isWithinScaleSteps. Most height helpers return 0 for "no usable value" and
 * clamp positive results into caller-given bounds.
 */
package com.prinorex.fansjcc.html

import kotlin.math.ceil

internal object ImageSizeEstimator {
    /**
     * Limits the doublings tried by isWithinScaleSteps, so the ladder can reach at most imageWidth
     * × 256 before the contentTextWidth cap applies.
     */
    private const val MAX_STEPS = 8

    /**
     * 行高（px）：(字号 + 16) × 行距倍数，向上取整，至少为 1；任一输入非正时返回 0。
     */
    fun estimateLineHeight(fontPx: Float, lineSpacingMultiplier: Float): Int {
        if (fontPx <= 0f || lineSpacingMultiplier <= 0f) return 0
        // Example: a 14px font at 1.2 spacing gives (14 + 16) × 1.2 = 36.0 → 36, and at 1.25
        // spacing gives 37.5 → 38.
        return kotlin.math.ceil(((fontPx + 16f) * lineSpacingMultiplier).toDouble()).toInt().coerceAtLeast(1)
    }

    /**
     * 按原始 HTML 结构粗估富文本在 [contentWidth] 下的总高（px）。
     */
    private fun estimateHtmlHeight(
        html: String,
        contentWidth: Int,
        density: Float,
        imageWidthRatio: Float,
        paragraphGap: Float,
    ): Int {
        if (contentWidth <= 0 || density <= 0f) return 0
        val imgCount = IMG_TAG.findAll(html).count()
        val embedCount = VIDEO_TAG.findAll(html).count()
        val textOnly = HTML_TAG.replace(html, " ").replace(WHITESPACE, " ").trim()
        // Assumes about 14dp per character. Width 1080 at density 3 gives 1080 / 42 = 25.7 → 25
        // chars per line, and very narrow widths still use 12.
        val charsPerLine = (contentWidth / (14f * density)).toInt().coerceAtLeast(12)
        val textLines = if (textOnly.isEmpty()) 0 else ceil(
            textOnly.length.toFloat() / charsPerLine
        ).toInt()
        val total =
            (imgCount * contentWidth * imageWidthRatio).toInt() +
                (embedCount * (contentWidth * 9f / 16f + (16f * density).toInt())).toInt() +
                (textLines * 22f * density).toInt() +
                (paragraphGap * density).toInt()
        return total.coerceAtLeast(1)
    }

    /** 紧凑排版的粗估高度。 */
    fun estimateCompactHeight(html: String, contentWidth: Int, density: Float): Int =
        estimateHtmlHeight(
            html = html,
            contentWidth = contentWidth,
            density = density,
            imageWidthRatio = 1.0f,
            paragraphGap = 24f,
        )

    /**
     * 宽松排版的粗估高度（更大的图片倍率与段间空白）。
     */
    fun estimateRelaxedHeight(html: String, contentWidth: Int, density: Float): Int =
        estimateHtmlHeight(
            html = html,
            contentWidth = contentWidth,
            density = density,
            imageWidthRatio = 1.7f,
            paragraphGap = 32f,
        )

    /**
     * The tolerance is 8% of target, floored but never below 1. Target 500 gives 460..540, and
     * target 10 gives 9..11.
     */
    fun isNearlyEqual(width: Int, target: Int): Boolean {
        val margin = (target * 0.08f).toInt().coerceAtLeast(1)
        return width in (target - margin)..(target + margin)
    }

    /**
     * Tests imageWidth, then contentTextWidth, then the doublings of imageWidth capped at
     * contentTextWidth. With image 200 and text 1000 it checks 200, 1000, 400, 800, 1000 and then
     * stops. Width 790 matches 800 (±64).
     */
    fun isWithinScaleSteps(width: Int, imageWidth: Int, contentTextWidth: Int): Boolean {
        if (width <= 0 || imageWidth <= 0) return false
        if (isNearlyEqual(width, imageWidth)) return true
        if (contentTextWidth > imageWidth && isNearlyEqual(width, contentTextWidth)) return true
        var current = imageWidth
        repeat(MAX_STEPS) {
            val next = (current * 2).coerceAtMost(contentTextWidth)
            if (next <= current) return false
            if (isNearlyEqual(width, next)) return true
            current = next
        }
        return false
    }

    /** 计算需要放大到的目标宽度，0 表示不放大。 */
    fun resolveUpscaleWidth(
        sourceWidth: Int,
        currentWidth: Int,
        imageWidth: Int,
        contentTextWidth: Int,
        hintWidth: Int,
        allowDoubling: Boolean,
    ): Int {
        if (sourceWidth <= 0 || currentWidth <= 0) return 0
        // An image already at 92% of the text width or more is left alone. With text width 1000,
        // any current width from 920 up returns 0.
        if (currentWidth >= (contentTextWidth * 0.92f).toInt()) return 0
        val nearlyEqual = isNearlyEqual(sourceWidth, currentWidth)
        // A source clearly wider than the current width wins outright, capped at the text width.
        // For example, source 800, current 400 and text 700 give 700.
        if (sourceWidth > currentWidth && !nearlyEqual) return sourceWidth.coerceAtMost(contentTextWidth)
        if (allowDoubling && nearlyEqual && hintWidth > currentWidth) return hintWidth.coerceAtMost(contentTextWidth)
        val hintMatches = hintWidth > 0 && isNearlyEqual(currentWidth, hintWidth)
        // Doubling is allowed only when the current width lies on the image's doubling ladder or
        // matches the hint.
        if (allowDoubling && nearlyEqual &&
            (isWithinScaleSteps(currentWidth, imageWidth, contentTextWidth) || hintMatches)
        ) {
            val doubled = (currentWidth * 2).coerceAtMost(contentTextWidth)
            if (doubled > currentWidth) return doubled
        }
        return 0
    }

    /**
     * A positive selection is kept. Otherwise, and only for an image at least 90% of the text
     * width, the first candidate strictly between acceptedSDownBound and 90% of the text width is
     * taken, falling back to the bound (at least 1). Example: text 1000, image 950, bound 300 and
     * candidates 950, 600 give 600.
     */
    fun pickFallbackWidth(
        selected: Int,
        imageWidth: Int,
        contentTextWidth: Int,
        acceptedSDownBound: Int,
        candidate1: Int,
        candidate2: Int,
    ): Int {
        if (selected > 0) return selected
        if (contentTextWidth > 0 && imageWidth >= (contentTextWidth * 0.9f).toInt()) {
            return listOf(candidate1, candidate2)
                .filter { it > acceptedSDownBound && it < (contentTextWidth * 0.9f).toInt() }
                .firstOrNull()
                ?: acceptedSDownBound.coerceAtLeast(1)
        }
        return 0
    }

    fun fallbackIfNonPositive(value: Int, fallback: Int): Int {
        return if (value <= 0) fallback.coerceAtLeast(0) else value
    }

    /**
     * Returns 0, meaning no downscale, when the width is missing, when the drawable already sits
     * within 8% of it, or when it does not exceed acceptedDownBound. Otherwise the width is capped
     * at the text width.
     */
    fun computeDownscaleWidth(
        downscaleWidth: Int,
        drawableWidth: Int,
        acceptedDownBound: Int,
        contentTextWidth: Int,
    ): Int {
        if (downscaleWidth <= 0) return 0
        if (drawableWidth > 0 && isNearlyEqual(drawableWidth, downscaleWidth)) return 0
        if (downscaleWidth <= acceptedDownBound) return 0
        return downscaleWidth.coerceAtMost(contentTextWidth)
    }

    /**
     * acceptedDownBound is passed as the ladder cap. So captured is kept only if it is near
     * candidate, near that bound, or near one of candidate's doublings up to it.
     */
    fun selectWidth(captured: Int, candidate: Int, acceptedDownBound: Int): Int {
        return if (isWithinScaleSteps(captured, candidate, acceptedDownBound)) captured else candidate
    }

    /**
     * Adds jitterGuard before rounding up, so 100.2 with the default guard becomes ceil(108.2) =
     * 109.
     */
    fun roundedSum(value: Float, jitterGuard: Float = 8f): Int {
        if (value <= 0f) return 0
        return ceil(value + jitterGuard).toInt().coerceAtLeast(1)
    }

    /**
     * 原图宽超过阈值时用原图宽，否则用元数据宽；结果以内容区宽（至少 1）为上限。
     */
    fun resolveWidthCap(
        intrinsicWidth: Int,
        metadataWidth: Int,
        contentTextWidth: Int,
        doubleResizeUnit: Int,
    ): Int {
        val sample = metadataWidth.coerceAtLeast(0)
        // The intrinsic width counts only when it exceeds doubleResizeUnit. Otherwise the metadata
        // width is used, with negatives treated as missing. Example: intrinsic 300, unit 256,
        // metadata 200 and text 1000 give 300.
        val raw = if (intrinsicWidth > doubleResizeUnit && intrinsicWidth > 0) intrinsicWidth else sample
        return if (raw <= 0) {
            0
        } else {
            raw.coerceAtMost(contentTextWidth.coerceAtLeast(1))
        }
    }

    /**
     * 是否需要把位图重新下采样到更窄宽度：
     * 1) 目标宽小于原图宽减去误差；
     * 2) 当前宽度未知，或与目标宽的差异不小于误差。
     */
    fun needsResize(
        downscaleWidth: Int,
        drawableWidth: Int?,
        toleranceLeeway: Int,
        originalWidth: Int,
    ): Boolean {
        if (downscaleWidth <= 0) return false
        val leeway = toleranceLeeway.coerceAtLeast(0)
        // Example: a target of 500 against an original of 540 with leeway 16 resizes, because 500
        // < 524.
        if (originalWidth > 0 && downscaleWidth < (originalWidth - leeway)) return true
        val current = drawableWidth ?: return true
        return kotlin.math.abs(downscaleWidth - current) >= leeway
    }

    fun isWithinLimit(captured: Int, limit: Int, maxFraction: Int): Boolean =
        captured <= maxFraction && limit > 0

    /**
     * 量高前是否先把 WebView 收到目标高度：当前高度比目标高出一步以上时才收，免得页面被撑高的
     * 视口顶住量不准。
     */
    fun shouldPreShrink(current: Int, target: Int, step: Int): Boolean =
        target > 0 && current > target + step.coerceAtLeast(0)

    /** 脚本量出的高度（已乘 devicePixelRatio）取整成 px，非正数为 0。 */
    fun toMeasuredHeight(jsHeight: Float): Int =
        if (jsHeight <= 0f || jsHeight.isNaN()) 0 else ceil(jsHeight.toDouble()).toInt()

    /** WebView.contentHeight（CSS px）换成 px。 */
    fun contentHeightToPx(contentHeight: Float, density: Float): Int =
        if (contentHeight <= 0f || density <= 0f) 0 else ceil((contentHeight * density).toDouble()).toInt()

    /** 脚本量高可用时优先用它；contentHeight 至少是视口高，只作后备。 */
    fun pickMeasuredHeight(measured: Int, content: Int): Int =
        if (measured > 0) measured else content.coerceAtLeast(0)

    /**
     * 首次量高（[ready]）时内容已顶到当前布局底部，说明可能被截断：返回要先撑开到的高度，
     * 否则返回 0。结果不超过 [maxHeight]。
     */
    fun growTarget(
        measured: Int,
        layoutHeight: Int,
        target: Int,
        maxHeight: Int,
        estimated: Int,
        ready: Boolean,
    ): Int {
        // Growing is considered only on the first measurement and only when the content fills the
        // layout. Example: target 800, estimated 1200, measured 900, layout 900 and max 1000 give
        // 1000.
        if (!ready || measured <= 0 || measured < layoutHeight) return 0
        return maxOf(target, estimated, measured).coerceAtMost(maxHeight)
    }

    /** 量高时 WebView 的实际布局高度；未布局时按目标高度算。 */
    fun baseHeight(layoutHeight: Int, target: Int, maxHeight: Int): Int =
        (if (layoutHeight > 0) layoutHeight else target).coerceAtMost(maxHeight)

    /**
     * 量高结果收进 [minHeight, maxHeight]；比 [base] 矮不足一步（[minHeight]）的视作抖动，保留 base。
     */
    fun fitMeasuredHeight(measured: Int, base: Int, minHeight: Int, maxHeight: Int): Int {
        if (measured <= 0) return 0
        // Example with minHeight 20: base 600 and measured 590 keep 600, while measured 560 is
        // taken as a real shrink.
        val fitted = if (base > 0 && measured < base && base - measured < minHeight) base else measured
        // maxOf keeps minHeight as the ceiling when maxHeight is smaller, so the result never
        // drops below minHeight.
        return fitted.coerceAtLeast(minHeight).coerceAtMost(maxOf(maxHeight, minHeight))
    }

    /**
     * 下一次要设的高度：优先用 [candidate]，其次用任一量高结果（至少一步），再次保留非预撑开的
     * 当前高度；都没有时为 0。
     */
    fun resolveHeight(
        candidate: Int,
        current: Int,
        target: Int,
        step: Int,
        measured: Int,
        content: Int,
    ): Int {
        if (candidate > 0) return candidate
        val raw = maxOf(measured, content)
        // The larger of the two readings wins and is raised to at least one step. Measured 0,
        // content 40 and step 100 give 100.
        if (raw > 0) return raw.coerceAtLeast(step)
        return if (current in 1 until target) current else 0
    }

    /** 没有量高结果时用粗估高度；结果收进 [minHeight, maxHeight]，都没有时为 0。 */
    fun clampHeight(value: Int, estimated: Int, maxHeight: Int, minHeight: Int): Int {
        val raw = if (value > 0) value else estimated
        if (raw <= 0) return 0
        return raw.coerceAtLeast(minHeight).coerceAtMost(maxOf(maxHeight, minHeight))
    }

    /** 与上次记下的高度或当前布局高度相差至少 [threshold] 时才更新，避免来回抖动。 */
    fun shouldPersist(next: Int, last: Int?, threshold: Int, current: Int): Boolean {
        if (next <= 0) return false
        if (last == null) return true
        // Either difference reaching threshold is enough. Threshold 10, last 500, current 505 and
        // next 512 give true through the last value.
        return kotlin.math.abs(next - last) >= threshold || kotlin.math.abs(next - current) >= threshold
    }

    private val IMG_TAG = Regex("""(?is)<img\b""")
    private val VIDEO_TAG = Regex("""(?is)<video\b""")
    private val HTML_TAG = Regex("""(?is)<[^>]+>""")
    private val WHITESPACE = Regex("""\s+""")
}
