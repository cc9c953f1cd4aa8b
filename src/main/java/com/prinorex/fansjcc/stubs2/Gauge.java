/*
 * Empty final class; nothing to call beyond the inherited Object methods.
 */
package com.prinorex.fansjcc.stubs2;

public final class Gauge {
}
