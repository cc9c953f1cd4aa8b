/*
 * Caps the total text length of an input at a fixed maximum by trimming each incoming replacement
 * to the room left. It never cuts a surrogate pair in half.
 */
package com.dataeye.design.widget.input.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * description : 只能输入指定最大长度的字符.
 */
public class InputLengthFilter implements InputFilter {

    private final int mMax;

    public InputLengthFilter(int max) {
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left after the replaced range is removed; e.g. max 5, dest "abcd", pure insert
        // gives keep 1, so only the first inserted char survives.
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            keep += start;
            // Cutting after a high surrogate would split a pair, so the cut moves back one char;
            // if nothing remains, empty text is returned.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

    /**
     * @return the maximum length enforced by this input filter
     */
    public int getMax() {
        return mMax;
    }
}
