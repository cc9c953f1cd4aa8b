/*
 * Picks thumbnail pixel sizes from an image's aspect ratio and grid column counts from a type
 * code.
 */
package com.prinorex.fansjcc.dynamic

import com.dataeye.design.utils.SDDisplayHelper

object GridLayoutHelper {
    /**
     * 根据宽高比返回缩略图尺寸
     */
    fun getThumbnailSize(width: Int, height: Int): Pair<Int, Int> {
            // Example: 300×200 is wider than tall, so it gets 200dp×150dp. 0×200 has a
            // non-positive side, so it falls back to a 150dp square.
            val defaultSize = SDDisplayHelper.dpToPx(150)
            return when {
                width <= 0 || height <= 0 -> defaultSize to defaultSize
                width == height -> defaultSize to defaultSize
                width > height -> SDDisplayHelper.dpToPx(200) to SDDisplayHelper.dpToPx(150)
                else -> SDDisplayHelper.dpToPx(150) to SDDisplayHelper.dpToPx(200)
            }
        }

        /**
         * 获取 span 数
         * type 为 2 或 4 时 2 列，否则 3 列
         */
        fun getSpanCount(type: Int): Int {
            return when (type) {
                2, 4 -> 2
                else -> 3
            }
        }
    }
