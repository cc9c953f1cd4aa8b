/*
 * Keeps insertion order on top of a persistent hash map from each element to a Link naming its
 * neighbors, with firstElement and lastElement as the ends of the chain. Every change returns a
 * new set and leaves the receiver as it was. Bulk changes go through PersistentOrderedSetBuilder
 * and build. An empty set holds Shared at both ends.
 */
package com.prinorex.fansjcc.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import com.prinorex.fansjcc.counter.Shared
import com.prinorex.fansjcc.persistentmap.PersistentHashMap

class PersistentOrderedSet<E>(
    val firstElement: Any?,
    val lastElement: Any?,
    val map: PersistentHashMap<E, Link>
) : AbstractSet<E>(), PersistentSet<E> {
    override val size: Int
        get() = map.size

    override fun contains(element: E): Boolean {
        return map.containsKey(element)
    }

    override fun iterator(): Iterator<E> {
        return PersistentSetIterator<E>(firstElement, map)
    }

    override fun add(element: E): PersistentSet<E> {
        // Adding an element that is already present keeps its original position and returns the
        // same instance.
        if (map.containsKey(element)) {
            return this
        }
        if (isEmpty()) {
            val newMap = map.put(element, Link())
            return PersistentOrderedSet(element, element, newMap)
        }
        // Example: in {a, b}, adding c rewrites b's link to (a, c), stores c with (b, Shared) and
        // makes c the last element.
        @Suppress("UNCHECKED_CAST")
        val lastLink = map[lastElement as E]!!
        val newMap = map.put(lastElement as E, lastLink.withNext(element))
            .put(element, Link(lastElement))
        return PersistentOrderedSet<E>(firstElement, element, newMap)
    }

    override fun addAll(elements: Collection<E>): PersistentSet<E> {
        return builder().apply {
            addAll(elements)
        }.build()
    }

    override fun builder(): PersistentSet.Builder<E> {
        return PersistentOrderedSetBuilder<E>(this)
    }

    override fun clear(): PersistentSet<E> {
        return empty()
    }

    companion object {
        /**
         * One EMPTY instance serves every element type. It holds no elements, so the cast in empty
         * never hands out a wrongly typed element.
         */
        private val EMPTY = PersistentOrderedSet<Any?>(Shared, Shared, PersistentHashMap.emptyOf())

        @Suppress("UNCHECKED_CAST")
        fun <T> empty(): PersistentSet<T> {
            return EMPTY as PersistentSet<T>
        }
    }

    override fun remove(element: E): PersistentSet<E> {
        // Removing an absent element returns the same instance.
        val link = map[element] ?: return this

        var newMap = map.remove(element)

        // Example: removing b from a, b, c points a's next at c and c's prev at a, and both ends
        // stay the same.
        if (link.hasPrev()) {
            @Suppress("UNCHECKED_CAST")
            val prevLink = newMap[link.getPrev() as E]!!
            @Suppress("UNCHECKED_CAST")
            newMap = newMap.put(link.getPrev() as E, prevLink.withNext(link.getNext()))
        }

        if (link.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            val nextLink = newMap[link.getNext() as E]!!
            @Suppress("UNCHECKED_CAST")
            newMap = newMap.put(link.getNext() as  E, nextLink.withPrev(link.getPrev()))
        }

        // Removing the only element sets both ends to the Shared values its link held, which is
        // the same form as the empty set.
        @Suppress("UNCHECKED_CAST")
        val newFirst = if (!link.hasPrev()) link.getNext() as E else firstElement
        @Suppress("UNCHECKED_CAST")
        val newLast = if (!link.hasNext()) link.getPrev() as E else lastElement
        return PersistentOrderedSet(newFirst, newLast, newMap)
    }

    override fun retainAll(elements: Collection<E>): PersistentSet<E> {
        val builder = builder()
        builder.retainAll(elements)
        return builder.build()
    }

    override fun removeAll(elements: Collection<E>): PersistentSet<E> {
        val builder = builder()
        builder.removeAll(elements)
        return builder.build()
    }

    override fun removeAll(predicate: (E) -> Boolean): PersistentSet<E> {
        val builder = builder()
        builder.removeAll(predicate)
        return builder.build()
    }
}
