/*
 * Builds Compose's NestedScrollNode from a connection and dispatcher. It returns the node typed as
 * DelegatableNode.
 */
package com.prinorex.fansjcc.nestedscroll

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.node.DelegatableNode

/**
 * NestedScroll 节点工厂（用于构建 Compose 嵌套滚动节点）。
 */
object NestedScrollNodeFactory {
    fun createNestedScrollNode(
        connection: NestedScrollConnection,
        dispatcher: NestedScrollDispatcher
    ): DelegatableNode {
        return NestedScrollNode(connection, dispatcher)
    }
}
