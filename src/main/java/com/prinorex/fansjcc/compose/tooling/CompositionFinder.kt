/*
 * Looks up a composition group by identity; findGroup returns null for every input.
 */
package com.prinorex.fansjcc.compose.tooling

import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup

object CompositionFinder {

    @JvmStatic
    fun findGroup(data: CompositionData?, identity: Any?): CompositionGroup? {
        return null
    }
}
