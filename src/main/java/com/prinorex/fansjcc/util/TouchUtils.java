package com.prinorex.fansjcc.util;

/**
 * Whether a view takes a touch: it must be eligible at all (for example visible and hit) and be
 * clickable or long-clickable.
 */
public class TouchUtils {

    public static boolean isTouchable(boolean eligible, boolean clickable, boolean longClickable) {
        return eligible && (clickable || longClickable);
    }
}
