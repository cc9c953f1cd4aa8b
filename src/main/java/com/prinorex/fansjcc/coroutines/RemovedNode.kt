/*
 * Wraps a LockFreeLinkedListNode in a holder whose string form is the node's own string inside
 * Removed[...].
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com.prinorex.fansjcc.coroutines

import kotlinx.coroutines.internal.LockFreeLinkedListNode

class RemovedNode(@JvmField val node: LockFreeLinkedListNode) {

    override fun toString(): String = "Removed[$node]"
}
