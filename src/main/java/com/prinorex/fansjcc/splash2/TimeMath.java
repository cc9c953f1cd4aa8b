/*
 * Small boolean and duration helpers; elapsedBetween returns -1 for an unset start or reversed
 * times, and 1000 to 1500 gives 500.
 */
package com.prinorex.fansjcc.splash2;

public final class TimeMath {

    public static long elapsedBetween(long start, long end) {
        if (start <= 0 || end < start) {
            return -1;
        }
        return end - start;
    }

    public static boolean negate(boolean v) {
        return !v;
    }

    public static boolean anyNotTrue(boolean first, boolean second, boolean third) {
        return !first || !second || !third;
    }
}
