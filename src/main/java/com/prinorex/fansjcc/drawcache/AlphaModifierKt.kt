/*
 * Applies alpha through a clipping graphics layer, returning the modifier unchanged when alpha is
 * exactly 1.0.
 */
package com.prinorex.fansjcc.drawcache

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

@Stable
fun Modifier.alpha(
    alpha: Float,
): Modifier {
    if (alpha == 1.0f) {
        return this
    }
    return this.graphicsLayer(
        alpha = alpha,
        clip = true,
    )
}
