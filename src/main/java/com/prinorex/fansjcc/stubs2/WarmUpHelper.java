/*
 * Static warmUp has an empty body, so calling it only initialises this class.
 */
package com.prinorex.fansjcc.stubs2;

public final class WarmUpHelper {

    public static void warmUp() {
    }
}
