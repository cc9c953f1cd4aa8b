/*
 * Emptiness checks that accept null, built on one trim that strips Character.isWhitespace
 * characters from both ends. isEmptyText and trimText are plain aliases.
 */
package com.prinorex.fansjcc.strings;

/**
 * Text checks and trimming for CharSequences (null counts as empty).
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmptyText(CharSequence text) {
        return isEmpty(text);
    }

    /**
     * isEmpty runs first, so null never reaches trim. Example: " \t" is blank and "a " is not.
     */
    public static boolean isBlank(CharSequence text) {
        return isEmpty(text) || trim(text).length() == 0;
    }

    /**
     * The text without leading and trailing whitespace.
     */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        // trim itself throws on null. Example: "  ab " stops with start 2 and end 4 and returns
        // "ab".
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    public static CharSequence trimText(CharSequence text) {
        return trim(text);
    }
}
