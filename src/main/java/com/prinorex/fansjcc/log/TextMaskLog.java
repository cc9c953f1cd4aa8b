/*
 * Masks text for logs by starring alternate letters, digits and ideographs, and writes non-empty
 * messages through android.util.Log. logInfo and logError pass their message through
 * buildOptionalMaskedText with masking off, so they log it as given. logErrorPair keeps the prefix
 * readable and masks only the detail through appendMaskedText and maskText.
 */
package com.prinorex.fansjcc.log;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextMaskLog {

    public static final Pattern TOKEN_PATTERN = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");

    // Replaces every second matching character with '*'.
    public static String maskText(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        int length = text.length();
        // A one-character string becomes "*" whatever the character, e.g. "7" gives "*".
        if (1 == length) {
            return String.valueOf('*');
        }
        StringBuilder sb = new StringBuilder(length);
        // index counts matching characters from 1, so the 2nd, 4th and later even ones are
        // starred; e.g. "ab-cd" gives "a*-c*", because '-' is not counted.
        int index = 1;
        for (int i = 0; i < length; i++) {
            char charAt = text.charAt(i);
            Matcher matcher = TOKEN_PATTERN.matcher(String.valueOf(charAt));
            if (matcher.matches()) {
                if (index % 2 == 0) {
                    charAt = '*';
                }
                index++;
            }
            sb.append(charAt);
        }
        return sb.toString();
    }


    public static String appendMaskedText(String prefix, String text) {
        StringBuilder sb = new StringBuilder(512);
        if (!TextUtils.isEmpty(prefix)) {
            sb.append(prefix);
        }
        if (!TextUtils.isEmpty(text)) {
            sb.append(maskText(text));
        }
        return sb.toString();
    }


    public static String buildOptionalMaskedText(String text, boolean mask) {
        StringBuilder sb = new StringBuilder(512);
        if (!TextUtils.isEmpty(text)) {
            if (mask) {
                sb.append(maskText(text));
            } else {
                sb.append(text);
            }
        }
        return sb.toString();
    }

    public static void logInfo(String tag, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Log.i(tag, buildOptionalMaskedText(message, false));
    }

    public static void logError(String tag, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Log.e(tag, buildOptionalMaskedText(message, false));
    }

    public static void logErrorPair(String tag, String prefix, String detail) {
        if (TextUtils.isEmpty(prefix) && TextUtils.isEmpty(detail)) {
            return;
        }
        Log.e(tag, appendMaskedText(prefix, detail));
    }
}
