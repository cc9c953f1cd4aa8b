/*
 * Supports dispatching a platform drag to Compose drag-and-drop nodes. Callers walk the node tree
 * parent-first, test the drag position against each node's bounds in root coordinates, and tell a
 * matching target it was entered and moved. Several calls here compile only because of the
 * file-wide visibility suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.prinorex.fansjcc.drag

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.traverseDescendants

/** 先对节点自身回调，结果为继续遍历时再遍历其全部子孙节点。 */
internal fun <T : TraversableNode> traverseChildren(
    node: T,
    block: (T) -> TraversableNode.Companion.TraverseDescendantsAction,
) {
    // A non-continue result for the node itself skips its whole subtree, while results for
    // descendants are handled by traverseDescendants.
    if (block(node) == TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal) {
        node.traverseDescendants(block)
    }
}

@OptIn(ExperimentalComposeUiApi::class)
internal fun containsPointerInBounds(node: DragAndDropModifierNode, offset: Offset): Boolean {
    // Returns false before reading coordinates when node.node.isAttached is false or the layout is
    // detached.
    if (!node.node.isAttached) return false
    val layoutNode = node.requireLayoutNode()
    val coordinates = layoutNode.coordinates
    if (!coordinates.isAttached) return false
    val width = coordinates.size.width
    val height = coordinates.size.height
    val bounds = coordinates.positionInRoot()
    // Both edges are inclusive: a node at (10, 20) sized 100×50 accepts x from 10 to 110 and y
    // from 20 to 70.
    return offset.x in bounds.x..(bounds.x + width) &&
        offset.y in bounds.y..(bounds.y + height)
}

@OptIn(ExperimentalComposeUiApi::class)
internal fun notifyEnteredAndMoved(target: DragAndDropTarget, startEvent: DragEventHolder) {
    // Each callback gets its own DragAndDropEvent wrapping the same platform event.
    target.onEntered(DragAndDropEvent(startEvent.event))
    target.onMoved(DragAndDropEvent(startEvent.event))
}
