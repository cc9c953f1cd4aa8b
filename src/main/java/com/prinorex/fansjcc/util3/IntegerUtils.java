/*
 * Null-safe helpers on boxed Integers, built on isSpecialValue, which is true only for 4, 7 and 8.
 * For example, replaceIfSpecial(7, 0) gives 0 and replaceIfSpecial(null, 0) gives null.
 */
package com.prinorex.fansjcc.util3;

public final class IntegerUtils {

    public static Integer replaceIfSpecial(Integer value, Integer replacement) {
        return isSpecialValue(value) ? replacement : value;
    }

    public static boolean isSpecialAndNull(Integer value, Integer compareValue) {
        return isSpecialValue(value) && compareValue == null;
    }

    public static boolean isDifferent(Integer value, int expectedValue) {
        return value != null && value != expectedValue;
    }

    public static boolean isSpecialValue(Integer value) {
        // Comparing with int literals unboxes, so the test is numeric rather than by identity.
        return value != null && (value == 4 || value == 7 || value == 8);
    }
}
