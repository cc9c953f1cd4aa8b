/*
 * Final class with no members; it cannot be subclassed or carry state.
 */
package com.prinorex.fansjcc.stubs2;

public final class Jig {
}
