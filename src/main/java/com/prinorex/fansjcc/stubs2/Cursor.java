/*
 * Empty final class; instances hold no state and it cannot be extended.
 */
package com.prinorex.fansjcc.stubs2;

public final class Cursor {
}
