/*
 * Adds a shadow graphics-layer element to the chain when elevation is positive or clipping is
 * requested, and otherwise returns the chain unchanged. Because clip defaults to elevation above
 * zero, the default arguments add the element only for positive elevation.
 */
package com.prinorex.fansjcc.drawcache

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.p
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prinorex.fansjcc.V0.v1

@Stable
fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = p.a(),
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = v1.a(),
    spotColor: Color = v1.a()
) = if ((elevation > 0.dp) || clip) {
    this.then(
        ShadowGraphicsLayerElement(
            elevation,
            shape,
            clip,
            ambientColor,
            spotColor
        )
    )
} else {
    this
}
