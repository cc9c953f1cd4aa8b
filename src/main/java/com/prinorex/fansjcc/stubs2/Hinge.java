/*
 * Final memberless class; instances carry no state of their own.
 */
package com.prinorex.fansjcc.stubs2;

public final class Hinge {
}
