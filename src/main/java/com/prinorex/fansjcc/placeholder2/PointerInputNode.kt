/*
 * Declares an abstract class with no members; subclasses supply everything.
 */
package com.prinorex.fansjcc.placeholder2

abstract class PointerInputNode
