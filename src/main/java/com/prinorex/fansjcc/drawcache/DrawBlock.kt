package com.prinorex.fansjcc.drawcache

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * The constructor is internal; outside this module, createDrawBlock is how instances are made.
 */
class DrawBlock internal constructor(
    val block: ContentDrawScope.() -> Unit
)
