/*
 * Holds the immutable neighbor pair for one element of the ordered set. The Shared object means
 * "no neighbor" and is checked by identity, so null can still be a real neighbor. The with-methods
 * return new links and leave the receiver unchanged.
 */
package com.prinorex.fansjcc.persistent

import com.prinorex.fansjcc.counter.Shared

/**
 * Prev 和 next 指针
 */
class Link(private val prevElement: Any?, private val nextElement: Any?) {

    /**
     * This form sets only the predecessor, which fits an element newly appended at the tail.
     */
    constructor(o: Any?) : this(o, Shared)

    constructor() : this(Shared, Shared)

    fun hasNext(): Boolean {
        return nextElement !== Shared
    }

    fun hasPrev(): Boolean {
        return prevElement !== Shared
    }

    fun getNext(): Any? {
        return nextElement
    }

    fun getPrev(): Any? {
        return prevElement
    }

    fun withNext(next: Any?): Link {
        return Link(prevElement, next)
    }

    fun withPrev(prev: Any?): Link {
        return Link(prev, nextElement)
    }
}
