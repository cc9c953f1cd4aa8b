/*
 * A draw modifier node that runs its replaceable action on the draw scope first, then draws the
 * wrapped content on top.
 */
package com.prinorex.fansjcc.drawcache

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.DrawModifierNode

class DrawBeforeContentNode(var drawAction: (DrawScope) -> Unit) : Modifier.Node(), DrawModifierNode {

    override fun ContentDrawScope.draw() {
        drawAction.invoke(this)
        drawContent()
    }
}
