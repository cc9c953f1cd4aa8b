package com.prinorex.fansjcc.drawcache

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * The constructor is internal, so code outside this module cannot create instances.
 */
class DrawBlock internal constructor(
    val block: ContentDrawScope.() -> Unit
)
