/*
 * Holds the state for building a cached draw. createDrawBlock wraps a lambda in a DrawBlock and
 * stores it as the current block, replacing any earlier one. Size, layout direction, density and
 * font scale are read live from cacheParams, which stays the shared default until a caller assigns
 * other parameters.
 */
package com.prinorex.fansjcc.drawcache

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class DrawCacheBuilder : Density {
    var drawBlock: DrawBlock? = null
    var drawScope: ContentDrawScope? = null
    var graphicsContextProvider: (() -> GraphicsContext)? = null

    fun createDrawBlock(block: ContentDrawScope.() -> Unit): DrawBlock {
        val block = DrawBlock(block)
        drawBlock = block
        return block
    }

    var cacheParams: BuildDrawCacheParams = DefaultDrawCacheParams.DEFAULT

    val size get() = cacheParams.size
    val layoutDirection: LayoutDirection get() = cacheParams.layoutDirection
    override val density: Float get() = cacheParams.density.density
    override val fontScale: Float get() = cacheParams.density.fontScale
}
