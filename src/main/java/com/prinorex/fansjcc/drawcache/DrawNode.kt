/*
 * Delegates all drawing to a replaceable action; the wrapped content appears only if that action
 * calls drawContent.
 */
package com.prinorex.fansjcc.drawcache

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

class DrawNode(var drawAction: (ContentDrawScope) -> Unit) : Modifier.Node(), DrawModifierNode {

    override fun ContentDrawScope.draw() {
        drawAction.invoke(this)
    }
}
