/*
 * Maps line modes to integer codes, with Straight as 1 and Curve as 2; both decoders read 1 as
 * Straight and any other value as Curve.
 */
package com.dataeye.design.widget.canvas_editing.brush

enum class BrushLineMode {
    Straight,
    Curve;

    fun toServerBrushType(): Int = when (this) {
        Straight -> 1
        Curve -> 2
    }

    companion object {
        @JvmStatic
        fun fromServerBrushType(value: Int): BrushLineMode = when (value) {
            1 -> Straight
            else -> Curve
        }

        @JvmStatic
        fun fromClientBrushType(value: Int): BrushLineMode = when (value) {
            1 -> Straight
            else -> Curve
        }
    }
}
