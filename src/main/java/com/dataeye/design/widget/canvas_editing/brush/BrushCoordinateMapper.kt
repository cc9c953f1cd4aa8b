/*
 * Rescales a paint element's stored stroke data when the reference frame size it was laid out
 * against changes. remapPaintElement first asks needsRemap whether the change is big enough. It
 * then derives separate horizontal and vertical factors and rewrites the track points and brush
 * width in the style map. The element's position and size are multiplied by the same factors,
 * while rotation is only normalized.
 */
package com.dataeye.design.widget.canvas_editing.brush

import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp
import java.util.ArrayList
import kotlin.math.abs

/**
 * Works with [BrushElementMapper]: local track and bounds share the same frame size.
 */
object BrushCoordinateMapper {

    /**
     * Scales the element's track, brush width and frame from the old reference size to the new one.
     */
    @JvmStatic
    fun remapPaintElement(
        element: BookPageDetailResp.Element,
        oldFrameReferenceWidth: Float,
        oldFrameReferenceHeight: Float,
        newFrameReferenceWidth: Float,
        newFrameReferenceHeight: Float,
    ) {
        if (!needsRemap(
                oldFrameReferenceWidth,
                oldFrameReferenceHeight,
                newFrameReferenceWidth,
                newFrameReferenceHeight
            )
        ) return
        // Example: old 400×300 and new 800×600 give sx=2 and sy=2, so a track point (10,5) becomes
        // (20,10).
        val sx = newFrameReferenceWidth / oldFrameReferenceWidth
        val sy = newFrameReferenceHeight / oldFrameReferenceHeight

        (element.styleJsonObj as? Map<*, *>)?.let { m ->
            val out = mutableMapOf<String, Any?>()
            // Entries are copied into a fresh map, and any key other than the two handled below is
            // kept unchanged.
            for ((k, v) in m) {
                val key = k?.toString() ?: continue
                when {
                    key == "msgTrack" && v is List<*> -> {
                        out[key] = remapTrackList(v, sx, sy)
                    }

                    // Brush width follows the horizontal factor only, and the clamp only sets a
                    // floor of 3, so a width of 30 with sx=2 is stored as 60.
                    key == "brushWidth" && v is Number -> {
                        out[key] = BrushConstants.lineWidthClampForSet(v.toFloat() * sx).toDouble()
                    }

                    else -> out[key] = v
                }
            }
            // The style map is replaced only when styleJsonObj is a Map; otherwise it stays as it
            // is, but the frame below is still scaled.
            element.styleJsonObj = out
        }
        element.coordinateX = element.coordinateX?.let { it * sx }
        element.coordinateY = element.coordinateY?.let { it * sy }
        element.width = element.width?.let { it * sx } // axis X
        element.height = element.height?.let { it * sy } // axis Y
        // Rotation is not scaled, only brought into the range [0, 360).
        element.rotate = element.rotate?.let { BrushElementMapper.normalizeDegrees(it.toFloat()).toDouble() }
    }

    /** True if reference size changed meaningfully. */
    @JvmStatic
    fun needsRemap(
        oldW: Float,
        oldH: Float,
        newW: Float,
        newH: Float,
    ): Boolean {
        // A non-positive size gives no usable factor and would divide by zero or flip signs, so no
        // remap happens.
        if (oldW <= 0f || oldH <= 0f || newW <= 0f || newH <= 0f) return false
        // A change of half a unit or less counts as unchanged, e.g. 400 to 400.4.
        return abs(oldW - newW) > 0.5f || abs(oldH - newH) > 0.5f
    }

    private fun remapTrackList(list: List<*>, sx: Float, sy: Float): List<Map<String, Double>> {
        val out = ArrayList<Map<String, Double>>(list.size)
        for (p in list) {
            // Non-map entries are dropped; a point missing x or y keeps only the coordinate it
            // has.
            val m = p as? Map<*, *> ?: continue
            val dx = (m["x"] as? Number)?.toDouble()
            val dy = (m["y"] as? Number)?.toDouble()
            val pointMap = mutableMapOf<String, Double>()
            if (dx != null) pointMap["x"] = dx * sx
            if (dy != null) pointMap["y"] = dy * sy
            out.add(pointMap)
        }
        return out
    }
}
