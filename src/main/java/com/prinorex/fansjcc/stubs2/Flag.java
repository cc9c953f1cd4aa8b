/*
 * Final class with an empty body; it cannot be subclassed or carry state.
 */
package com.prinorex.fansjcc.stubs2;

public final class Flag {
}
