/*
 * Works out a media view's height from the container width and the media's own size. It keeps the
 * aspect ratio but holds the height between 0.8 and 1.5 times the width.
 */
package com.prinorex.fansjcc.image

import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.data.response.PostMedia

import kotlin.math.roundToInt

/**
 * 媒体尺寸计算器：根据容器宽度和图片宽高，计算媒体高度。
 */
object MediaSizer {

    /**
     * 根据容器宽度和（可选）原始宽高，计算媒体高度。
     *
     * 规则：保持原图宽高比，但将高度限制到容器宽度的 0.8–1.5 倍区间内。
     */
    fun computeImageHeight(containerWidth: Int, mediaWidth: Int, mediaHeight: Int): Int {
        if (containerWidth <= 0 || mediaWidth <= 0 || mediaHeight <= 0) {
            // 宽高未知时，使用统一的默认高度
            return SDDisplayHelper.dpToPx(485)
        }

        val w = containerWidth.toFloat()
        val aspectRatio = mediaHeight.toFloat() / mediaWidth.toFloat()

        // 原始比例下的高度
        val originalHeight = w * aspectRatio

        // 限制高度：
        // - 下限：0.8 * w
        // - 上限：1.5 * w（约 2:3）
        val minHeight = w * 0.8f
        val maxHeight = w * 1.5f

        // With width 1000, a 1080x1920 image gives about 1778 and is clamped to 1500. A 1920x1080
        // image gives 562.5 and is raised to 800. A square image stays at 1000.
        val clampedHeight = originalHeight.coerceIn(minHeight, maxHeight)
        return clampedHeight.roundToInt()
    }

    /**
     * 便捷封装：直接基于 PostMedia 计算高度。
     */
    fun computeMediaHeight(containerWidth: Int, media: PostMedia?): Int {
        // Null media or null sizes become 0, which selects the 485dp default height.
        val w = media?.width ?: 0
        val h = media?.height ?: 0
        return computeImageHeight(containerWidth, w, h)
    }
}
