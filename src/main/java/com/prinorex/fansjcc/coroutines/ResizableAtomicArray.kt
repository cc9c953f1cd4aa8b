/*
 * Holds atomic references in an array that grows on demand. A read past the end returns null. A
 * write past the end copies the contents into a larger array, then publishes it through the
 * volatile field.
 */
package com.prinorex.fansjcc.coroutines

import java.util.concurrent.atomic.AtomicReferenceArray

class ResizableAtomicArray<T>(size: Int) {
    @Volatile
    private var array = AtomicReferenceArray<T?>(size)

    val size: Int
        get() = array.length()

    fun get(index: Int): T? {
        val array = array
        return if (index < array.length()) array.get(index) else null
    }

    fun set(index: Int, value: T?) {
        val curArray = array
        val curSize = curArray.length()
        if (index < curSize) {
            curArray.set(index, value)
            return
        }
        // Growth at least doubles: with size 4, index 9 gives 10 slots and index 5 gives 8.
        val newSize = (index + 1).coerceAtLeast(curSize * 2)
        val newArray = AtomicReferenceArray<T?>(newSize)
        for (i in 0 until curSize) newArray.set(i, curArray.get(i))
        newArray.set(index, value)
        array = newArray
    }
}
