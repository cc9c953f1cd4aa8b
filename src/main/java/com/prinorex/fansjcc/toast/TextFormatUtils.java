/*
 * Formats phone numbers as groups of 3, 4 and 4 separated by spaces, masks their middle digits,
 * and encodes spaces in URLs. formatPhoneInput ties the helpers together for an EditText.
 * applyDeletion strips the spaces and handles backspacing over a separator, and formatPhone puts
 * the spaces back. countNonSpace and findPositionAfterDigits then map the cursor from a count of
 * characters in the old text to an index in the new text.
 */
package com.prinorex.fansjcc.toast;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

public class TextFormatUtils {

    // ---- 格式化手机号 格式 xxx xxxx xxxx ----
    /** 在第 3、7 位前插入空格，格式化成 "xxx xxxx xxxx"；null 或空串返回 ""。 */
    public static String formatPhone(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(raw.length() + 2);
        for (int i = 0; i < raw.length(); i++) {
            // Spaces go before input indexes 3 and 7, so "12345678901" becomes "123 4567 8901".
            // Extra characters stay in the last group, and shorter input gets only the spaces it
            // reaches.
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(raw.charAt(i));
        }
        return sb.toString();
    }

    /**
     * url 为空时返回 "glide"，否则把其中的空格编码为 %20
     * @param url
     * @return
     */
    public static String encodeOrDefault(String url) {
        if (TextUtils.isEmpty(url)) return "glide";
        return encodeSpaces(url);
    }

    /**
     * 将空格编码为 %20
     * @param input
     * @return
     */
    public static String encodeSpaces(String input) {
        if (input == null) return null;
        // Input that contains no space is returned as the same instance.
        return TextUtils.isEmpty(input) || !(input.indexOf(' ') >= 0) ? input
                : input.replace(" ", "%20");
    }


    /** 统计最前 limit 个字符中非空格字符个数 */
    public static int countNonSpace(CharSequence seq, int limit) {
        if (seq == null || limit <= 0) return 0;
        int count = 0;
        int end = Math.min(limit, seq.length());
        for (int i = 0; i < end; i++) {
            if (seq.charAt(i) != ' ') count++;
        }
        return count;
    }

    /** 从最前开始跳过 nonSpaceCount 个非空格字符，返回对应位置 */
    public static int findPositionAfterDigits(String s, int nonSpaceCount) {
        if (s == null || s.isEmpty() || nonSpaceCount <= 0) return 0;
        int cnt = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) != ' ') {
                cnt++;
                if (cnt == nonSpaceCount) return i + 1;
            }
        }
        // When s has fewer than nonSpaceCount non-space characters, the position is the end of the
        // string.
        return s.length();
    }

    /**
     * 移除所有空格；null 或空串返回 ""。
     */
    public static String stripSpaces(String formatted) {
        if (formatted == null || formatted.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder(formatted.length());
        for (int i = 0; i < formatted.length(); i++) {
            char c = formatted.charAt(i);
            if (c != ' ') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 去掉空格后返回纯数字串。
     * 若本次是在第 3 或第 8 位只删除了一个字符（即删掉了分隔空格），则一并删除空格前的那个数字。
     */
    public static String applyDeletion(String formatted, int start, int count, int after) {
        boolean isBackspace = count > 0 && after == 0;
        StringBuilder sb = new StringBuilder(stripSpaces(formatted));
        // 删掉的是分隔空格：同时删除其前面的数字
        if (isBackspace && count == 1 && (start == 3 || start == 8)) {
            // The separators sit at formatted indexes 3 and 8, and the digit just before each is
            // at index 2 or 6 in the stripped string. For example, backspacing the first space of
            // "123 4567 8901" leaves "1234567 8901" with start 3. That strips to "12345678901",
            // and removing index 2 gives "1245678901".
            int idx = start == 3 ? 2 : 6;
            // The bounds check covers input too short to contain that digit.
            if (idx < sb.length()) sb.deleteCharAt(idx);
        }
        return sb.toString();
    }

    /**
     * 配合输入监听使用：按 "xxx xxxx xxxx" 重新格式化输入框内容，并恢复光标位置。
     *
     * @param et     输入框；
     * @param s      当前文本；
     * @param start  改变起始位置；
     * @param count  删除字符数；
     * @param after  新增字符数。
     */
    public static void formatPhoneInput(EditText et, CharSequence s, int start, int count, int after) {
        if (s == null || et == null) return;

        boolean isDeletion = count > 0 && after == 0;

        String formatted = formatPhone(applyDeletion(s.toString(), start, count, after));

        // This equality check ends the cycle when setText below triggers the watcher again with
        // text that is already formatted.
        if (formatted.equals(s.toString())) return;

        // Cursor targets are counted in non-space characters, so they stay correct as spaces move.
        // In the example above, the target becomes 2, which places the cursor after "12" in "124
        // 5678 901".
        int cursorPos = countNonSpace(s, start);
        // 删掉分隔空格时，光标停在被一并删除的数字处；输入时光标移到新增内容之后
        if (isDeletion && count == 1 && (start == 3 || start == 8)) {
            cursorPos = start == 3 ? 2 : 6;
        } else if (!isDeletion) {
            // Typing '8' at index 8 of "123 4567" gives s = "123 45678" and a target of 8
            // characters. That maps to index 10, the end of "123 4567 8".
            cursorPos = countNonSpace(s, start + after);
        }

        et.setText(formatted);
        et.setSelection(findPositionAfterDigits(formatted, cursorPos));
    }

    /**
     * 手机号中间四位打码；长度不符时原样返回，s==null 返回 null
     *
     * @param isOverseaPhone true 时按 13 位号码处理（保留前 4 位），false 时按 11 位号码处理（保留前 3 位）
     */
    @Nullable
    public static String maskPhone(@Nullable String s, boolean isOverseaPhone) {
        if (s == null) {
            return null;
        }

        // When isOverseaPhone is false only length 11 passes, and when it is true only length 13
        // passes. Any other length returns s unchanged.
        if (!(s.length() == 11 || isOverseaPhone) || !(s.length() == 13 || !isOverseaPhone)) {
            return s;
        }

        String maskPhone;
        if (isOverseaPhone) {
            String prefix = s.substring(0, 4);
            // Both branches replace four characters. "12345678901" becomes "123****8901", and a
            // 13-character value keeps its first 4 and its last 5 characters.
            String suffix = s.substring(8);
            maskPhone = prefix + "****" + suffix;
        } else {
            String prefix = s.substring(0, 3);
            String suffix = s.substring(7);
            maskPhone = prefix + "****" + suffix;
        }
        return maskPhone;
    }

    public static boolean equalsNullable(String a, String b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        return a.equals(b);
    }

    /**
     * 去掉空格后重新按手机号格式化，结果放入 StringBuilder；raw 为 null 时返回空的 StringBuilder。
     */
    public static StringBuilder toFormattedBuilder(String raw) {
        if (raw == null) return new StringBuilder();
        // Spaces are stripped first, so input that is already formatted is not spaced twice.
        return new StringBuilder(formatPhone(stripSpaces(raw)));
    }
}
