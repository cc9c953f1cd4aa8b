/*
 * Holds one shared Integer constant, -1, named as a default value.
 */
package com.prinorex.fansjcc.navigation;

public class DefaultCode {
    public static final Integer DEFAULT_VALUE = -1;
}
