/*
 * Holds one mutable static int initialised to a fixed constant.
 */
package com.prinorex.fansjcc.resids;

public final class StringResourceIds {
    public static int stringResourceId = 2131953989;
}
