package com.dataeye.design.widget.canvas_editing.brush

object BrushConstants {

    const val MIN_LINE_WIDTH = 3f
    const val MAX_LINE_WIDTH = 40f
    const val DEFAULT_LINE_WIDTH = 20f
    const val MIN_CURVE_POINT_SPACING = 2f
    const val MIN_STROKE_LENGTH = 2f

    /**
     * Bounds both ends, e.g. 50 becomes 40 and 1 becomes 3; lineWidthClampForSet only raises the
     * low end.
     */
    @JvmStatic
    fun clampLineWidth(value: Float): Float = value.coerceIn(MIN_LINE_WIDTH, MAX_LINE_WIDTH)

    /** Used when persisting [BookPageDetailResp.Element] brushWidth; allows values above [MAX_LINE_WIDTH] (e.g. after canvas scale-up remap). */
    @JvmStatic
    fun lineWidthClampForSet(value: Float): Float = maxOf(MIN_LINE_WIDTH, value)
}
