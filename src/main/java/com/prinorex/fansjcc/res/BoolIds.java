/*
 * One public static, non-final int field holding a fixed literal value.
 */
package com.prinorex.fansjcc.res;

public final class BoolIds {
    public static int boolValueA = 2131034112;
}
