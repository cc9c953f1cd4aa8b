/*
 * Provides a mutable counterpart of PersistentOrderedSet. It edits a builder of the set's map in
 * place and tracks the chain ends in firstElement and lastElement, using the same Link scheme.
 * build freezes the map and stores the result in set, so each later build compares against the
 * latest snapshot.
 */
package com.prinorex.fansjcc.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import com.prinorex.fansjcc.counter.NoOp
import com.prinorex.fansjcc.counter.Shared

class PersistentOrderedSetBuilder<E>(var set: PersistentOrderedSet<E>) : AbstractMutableSet<E>(),
    PersistentSet.Builder<E> {

    var firstElement = set.firstElement
    var lastElement = set.lastElement
    /**
     * BuilderIterator watches this map's modCount to detect outside changes.
     */
    val map = set.map.builder()

    override val size: Int
        get() = map.size

    override fun add(element: E): Boolean {
        if (map.containsKey(element)) {
            return false
        }

        if (isEmpty()) {
            firstElement = element
            lastElement = element
            map.put(element, Link())
        } else {
            // Whenever the set is non-empty, lastElement is a real element, so this lookup finds
            // its link.
            val lastLink = map[lastElement as E]!!
            map[lastElement as E] = lastLink.withNext(element)

            map.put(element, Link(lastElement))
            lastElement = element
        }
        return true
    }

    override fun contains(element: E): Boolean {
        return map.containsKey(element)
    }

    override fun iterator(): MutableIterator<E> {
        return BuilderIterator<E>(this)
    }

    override fun remove(element: E): Boolean {
        // The element's link is removed first, and the neighbor lookups below only touch other
        // keys.
        val value = map.remove(element) ?: return false
        if (value.hasPrev()) {
            val prevLink = map[value.getPrev() as E]!!
            map[value.getPrev() as E] = prevLink.withNext(value.getNext())
        } else {
            // Removing the head makes its successor the new head, or Shared if it was the only
            // element.
            firstElement = value.getNext() as E
        }

        if (value.hasNext()) {
            val nextLink = map[value.getNext() as E]!!
            map[value.getNext() as E] = nextLink.withPrev(value.getPrev())
        } else {
            // Removing the tail makes its predecessor the new tail, or Shared if it was the only
            // element.
            lastElement = value.getPrev() as E
        }

        return true
    }

    /**
     * Resetting both ends to Shared matches the empty set's form, so the next add takes the empty
     * branch.
     */
    override fun clear() {
        map.clear()
        lastElement = Shared
        firstElement = Shared
    }

    override fun build(): PersistentSet<E> {
        val newMap = map.build()
        // When the built map is the very object the set already holds, the existing set is
        // returned instead of a new one.
        val newSet = if (newMap === set.map) {
            NoOp.noOp(firstElement === set.firstElement)
            NoOp.noOp(lastElement === set.lastElement)
            set
        } else {
            PersistentOrderedSet(firstElement, lastElement, newMap)
        }
        // Storing the result means the next build compares against this snapshot.
        set = newSet
        return newSet
    }
}
