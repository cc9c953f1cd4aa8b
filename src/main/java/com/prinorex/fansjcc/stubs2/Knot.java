package com.prinorex.fansjcc.stubs2;

/**
 * Empty body with final modifier: no state, behaviour or subclasses.
 */
public final class Knot {
}
