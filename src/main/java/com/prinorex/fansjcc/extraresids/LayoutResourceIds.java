/*
 * Holds one mutable static int initialised to a fixed constant.
 */
package com.prinorex.fansjcc.extraresids;

public final class LayoutResourceIds {
    public static int layoutResourceId = 2130968960;
}
