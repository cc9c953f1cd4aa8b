/*
 * Holds one mutable static int initialised to a fixed constant.
 */
package com.prinorex.fansjcc.extraresids;

public final class TextResourceIds {
    public static int textResourceId = 2132018504;

}
