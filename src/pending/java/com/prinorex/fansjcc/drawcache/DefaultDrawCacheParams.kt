/*
 * Supplies fixed fallback draw-cache parameters through one shared instance whose size, layout
 * direction and density always come from companion constants: left-to-right direction and a
 * density built from two 1f arguments.
 */
package com.prinorex.fansjcc.drawcache

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.prinorex.fansjcc.U0.m

internal class DefaultDrawCacheParams : BuildDrawCacheParams {

    companion object {
        val DEFAULT = DefaultDrawCacheParams()
        val DEFAULT_SIZE = m.b.a()
        val DEFAULT_LAYOUT_DIRECTION = LayoutDirection.Ltr
        val DEFAULT_DENSITY: Density = com.prinorex.fansjcc.E1.f.a(1f, 1f)
    }

    override val size
        get() = DEFAULT_SIZE

    override val layoutDirection: LayoutDirection
        get() = DEFAULT_LAYOUT_DIRECTION

    override val density: Density
        get() = DEFAULT_DENSITY
}
