/*
 * Iterates a builder's live contents and allows removal through the builder. The map's modCount is
 * captured at creation, so a change made elsewhere makes the next call to next throw
 * ConcurrentModificationException.
 */
package com.prinorex.fansjcc.persistent

import java.util.ConcurrentModificationException

class BuilderIterator<E>(private val builder: PersistentOrderedSetBuilder<E>) :
    PersistentSetIterator<E>(builder.firstElement, builder.map) {
    private var current: E? = null
    private var canRemove = false
    private var expectedModCount = builder.map.modCount

    private fun checkModCount() {
        if (builder.map.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    private fun checkCanRemove() {
        if (!canRemove) {
            throw IllegalStateException()
        }
    }

    override fun next(): E {
        checkModCount()
        return super.next().also {
            current = it
            canRemove = true
        }
    }

    override fun remove() {
        checkCanRemove()
        @Suppress("UNCHECKED_CAST")
        builder.remove(current as E)
        current = null
        // Only one remove is allowed per call to next.
        canRemove = false
        // The snapshot is refreshed after this iterator's own removal, so that change is not
        // reported as concurrent.
        expectedModCount = builder.map.modCount
        // The map shrank by one, so index also drops by one and index < size still counts the
        // elements left to visit.
        index--
    }

}
