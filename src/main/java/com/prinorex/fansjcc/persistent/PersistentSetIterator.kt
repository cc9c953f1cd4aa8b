/*
 * Walks an ordered set by starting at the first element and following each element's Link in the
 * map. It stops by counting against map size rather than by looking for the end marker, so index
 * must equal the number of elements already returned.
 */
package com.prinorex.fansjcc.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class PersistentSetIterator<E>(
    private var nextElement: Any?,
    private val map: Map<E, Link>
) : MutableIterator<E> {
    var index = 0

    private fun checkHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    override fun hasNext(): Boolean {
        return index < map.size
    }

    override fun next(): E {
        checkHasNext()
        val current = nextElement
        // A failed lookup means the element's key no longer matches its stored hash, so the chain
        // cannot be followed further.
        index++
        @Suppress("UNCHECKED_CAST")
        val link = map[current as E] ?: throw ConcurrentModificationException(
            "Hash code of an element ($current) has changed after it was added to the persistent set."
        )
        // nextElement moves ahead before current is returned, so a later removal of current does
        // not cut off the rest of the walk.
        @Suppress("UNCHECKED_CAST")
        nextElement = link.getNext() as E
        return current
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

}
