/*
 * A linked-list segment with an id whose removal depends on one atomic counter, updated through a
 * field updater. tryIncrementPointers takes a pointer and releasePointer gives one back, while
 * incrementPointers records a cleaned slot. A non-tail segment counts as removed once it holds no
 * pointers and every slot is cleaned.
 */
package com.prinorex.fansjcc.coroutines

import com.prinorex.fansjcc.core.CompletionMarker
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

abstract class CountedSegment<S : CountedSegment<S>>(
    @JvmField val segmentId: Long,
    prev: S?,
    initialPointers: Int
) : Segment<S>(prev), CompletionMarker {

    // Upper 16 bits count pointers to this segment, lower bits count cleaned slots.
    @Volatile
    private var `cleanedAndPointers$volatile`: Int = initialPointers shl 16

    abstract val segmentSize: Int

    /**
     * The whole word equals segmentSize only when the pointer count is zero and all slots are
     * cleaned; the tail is never reported removed.
     */
    override val isRemoved: Boolean
        get() = pointersUpdater.get(this) == segmentSize && !isTail

    abstract fun onSlotsCancelled(index: Int, cause: Throwable, context: CoroutineContext)

    fun tryIncrementPointers(): Boolean {
        while (true) {
            val cur = pointersUpdater.get(this)
            if (cur == segmentSize && !isTail) return false
            // Adding 65536 (1 shl 16) adds one pointer without touching the cleaned count; the CAS
            // retries if the word changed in between.
            if (pointersUpdater.compareAndSet(this, cur, cur + 65536)) return true
        }
    }

    fun incrementPointers() {
        // Adds one cleaned slot, and calls remove() when that leaves no pointers and all slots
        // cleaned.
        if (pointersUpdater.incrementAndGet(this) == segmentSize) remove()
    }

    /**
     * With segmentSize 32, a word of 65536 + 32 drops to 32 and returns true unless this is the
     * tail.
     */
    fun releasePointer(): Boolean =
        pointersUpdater.addAndGet(this, -65536).let { cur ->
            (cur == segmentSize && !isTail)
        }

    companion object {
        @JvmField
        val pointersUpdater: AtomicIntegerFieldUpdater<CountedSegment<*>> =
            AtomicIntegerFieldUpdater.newUpdater(CountedSegment::class.java, "cleanedAndPointers\$volatile")
    }
}
