/*
 * Holds the listeners that the pooling-container helpers attach to a single view through a tag,
 * and calls onRelease on them newest first.
 */
package com.prinorex.fansjcc.poolingcontainer

import androidx.customview.poolingcontainer.PoolingContainerListener

internal class PoolingListenerSet {
    private val listeners = ArrayList<PoolingContainerListener>()

    /**
     * Duplicates are kept, and removeListener drops only the first equal entry.
     */
    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PoolingContainerListener) {
        listeners.remove(listener)
    }

    fun notifyRelease() {
        // Notify listeners in reverse order of registration.
        for (i in (listeners.size - 1) downTo 0) {
            listeners[i].onRelease()
        }
    }
}
