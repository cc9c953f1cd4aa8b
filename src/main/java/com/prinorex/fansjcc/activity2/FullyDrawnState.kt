/*
 * Declares an empty class with no members or state.
 */
package com.prinorex.fansjcc.activity2

class FullyDrawnState
