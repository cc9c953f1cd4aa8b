package com.prinorex.fansjcc.text

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmInline

/**
 * Motion properties of text: a [Linearity] mode and whether the text is animated.
 */
@Immutable
class TextMotion constructor(
    val mode: Linearity,

    val animated: Boolean
) {
    /**
     * Equality is by mode and animated, not identity, so any equal instance counts as Static or
     * Animated.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false

        if (mode != other.mode) return false
        if (animated != other.animated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + animated.hashCode()
        return result
    }

    override fun toString(): String {
        // Matching uses equals, so a fresh TextMotion(SecondMode, false) prints
        // "TextMotion.Static"; combinations such as ThirdMode print "Invalid".
        return when (this) {
            Static -> "TextMotion.Static"
            Animated -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }

    /**
     * Linearity mode of a [TextMotion], one of three values.
     */
    @JvmInline
    value class Linearity private constructor(val value: Int) {
        /**
         * The constructor is private, so these three values are the only Linearity instances.
         */
        companion object {
            val FirstMode = Linearity(1)

            val SecondMode = Linearity(2)

            val ThirdMode = Linearity(3)
        }
    }

    companion object {
        /**
         * The [Linearity] of this TextMotion is [Linearity.SecondMode], and [animated]
         * is false.
         */
        val Static = TextMotion(Linearity.SecondMode, false)

        /**
         * The [Linearity] of this TextMotion is [Linearity.FirstMode], and [animated] is
         * true.
         */
        val Animated = TextMotion(Linearity.FirstMode, true)
    }
}
