/*
 * Tests that a boxed Long is non-null and greater than zero; null counts as not positive.
 */
package com.prinorex.fansjcc.font;

import androidx.annotation.Nullable;

public final class NumberUtils {

    /**
     * {@code number != null && number > 0}。
     */
    public static boolean isPositive(@Nullable Long number) {
        return number != null && number > 0;
    }
}
