/*
 * Holds one stroke's settings and mutable points, and derives lineMode from brushType on each
 * read. copyPoints returns new PointF objects, so edits to the copies leave the stored points
 * unchanged.
 */
package com.dataeye.design.widget.canvas_editing.brush

import android.graphics.PointF

class BrushStroke @JvmOverloads constructor(
    @JvmField val brushType: Int = 1,
    @JvmField val lineWidth: Float = 20f,
    @JvmField val fallbackColor: Int = -0x3a8c1,
    @JvmField val points: MutableList<PointF> = ArrayList(),
) {
    val lineMode: BrushLineMode
        get() = BrushLineMode.fromClientBrushType(brushType)

    fun copyPoints(): List<PointF> {
        val list = ArrayList<PointF>(points.size)
        for (p in points) {
            list.add(PointF(p.x, p.y))
        }
        return list
    }
}
