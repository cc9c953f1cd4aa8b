/*
 * Declares an empty singleton object with no members or state.
 */
package com.prinorex.fansjcc.util2

@Suppress("ClassName")
object SharedInstanceHolderB {
}
