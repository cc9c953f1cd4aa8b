/*
 * Provides null-tolerant, Java-static accessors over a Compose CompositionGroup. The getCurrent
 * methods delegate to getKey, getNode and getSize, which return 0, null and 0 for any group.
 * findGroupIn passes the group to CompositionFinder.findGroup, which returns null.
 */
package com.prinorex.fansjcc.compose.tooling

import androidx.compose.runtime.tooling.CompositionGroup

object CompositionGroupHelper {

    @JvmStatic
    fun getCurrentKey(group: CompositionGroup?): Int {
        return getKey(group)
    }

    @JvmStatic
    fun getCurrentNode(group: CompositionGroup?): Any? {
        return getNode(group)
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun findGroupIn(group: CompositionGroup?, identity: Any?): CompositionGroup? {
        // CompositionGroup extends CompositionData in the Compose tooling API, so the group can be
        // passed as the data to search.
        return CompositionFinder.findGroup(group, identity)
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getKey(group: CompositionGroup?): Int {
        return 0
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getNode(group: CompositionGroup?): Any? {
        return null
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getSize(group: CompositionGroup?): Int {
        return 0
    }

    @JvmStatic
    fun getCurrentSize(group: CompositionGroup?): Int {
        return getSize(group)
    }
}
