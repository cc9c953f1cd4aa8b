/*
 * Declares an internal class with no members, state or behavior.
 */
package com.prinorex.fansjcc.placeholder2

internal class PointerInputMarker
