package com.prinorex.app.privatechat

import android.content.Context
import android.graphics.BitmapFactory
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * Sizes of chat image bubbles: the picture's own pixel size, scaled to fit the bubble bounds.
 */
object ImageSizeHelper {
    data class ImageSize(val width: Int, val height: Int)

    private const val MAX_DP = 180
    private const val MIN_DP = 60
    private const val UNKNOWN_DP = 120

    /** The image's size from its local file; 0 x 0 when the message has no readable file. */
    fun sizeFromMessage(msg: V2TIMMessage?): ImageSize = sizeFromPath(msg?.imageElem?.path)

    fun sizeFromPath(path: String?): ImageSize {
        if (path.isNullOrBlank()) return ImageSize(0, 0)
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return ImageSize(options.outWidth.coerceAtLeast(0), options.outHeight.coerceAtLeast(0))
    }

    /**
     * Pixel size of the bubble: the longer side becomes MAX_DP, the shorter keeps the aspect ratio
     * but not under MIN_DP. An unknown size gives a UNKNOWN_DP square.
     */
    fun computeDisplaySize(context: Context, width: Int, height: Int): ImageSize {
        val density = context.resources.displayMetrics.density
        if (width <= 0 || height <= 0) {
            val side = (UNKNOWN_DP * density).toInt()
            return ImageSize(side, side)
        }
        val max = MAX_DP * density
        val min = MIN_DP * density
        return if (width >= height) {
            ImageSize(max.toInt(), (max * height / width).coerceAtLeast(min).toInt())
        } else {
            ImageSize((max * width / height).coerceAtLeast(min).toInt(), max.toInt())
        }
    }
}
