/*
 * Shared boxed Integer codes: -1 marks unknown, and the rest hold the values one through six under
 * matching names.
 */
package com.prinorex.fansjcc.navigation;

public class StatusCodes {
    public static final Integer CODE_UNKNOWN = -1;
    public static final Integer CODE_ONE = 1;
    public static final Integer CODE_TWO = 2;
    public static final Integer CODE_FOUR = 4;
    public static final Integer CODE_THREE = 3;
    public static final Integer CODE_FIVE = 5;
    public static final Integer CODE_SIX = 6;
}
