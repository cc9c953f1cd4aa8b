/*
 * Joins two Compose modifiers: when right is the very Modifier companion object, left is returned
 * unchanged, otherwise both are wrapped in a CombinedModifier.
 */
package com.prinorex.fansjcc.util

import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier

object ModifierCombiner {
    private val emptyModifier: Modifier = Modifier

    fun combine(left: Modifier, right: Modifier): Modifier {
        return if (right === emptyModifier) left else CombinedModifier(left, right)
    }

    fun combineModifiers(modifier: Modifier, other: Modifier): Modifier {
        return combine(modifier, other)
    }
}
