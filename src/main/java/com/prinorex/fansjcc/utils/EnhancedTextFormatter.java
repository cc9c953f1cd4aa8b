/*
 * Turns lightly marked-up text into a styled CharSequence in two passes. parseSegments scans the
 * string once and cuts it into plain runs and into runs wrapped in (…) for bold, {…} for color, or
 * *…* for bold plus color, dropping the markers. buildText then appends each segment to a
 * SpannableStringBuilder and spans exactly that segment's range. Wrappers do not nest: the first
 * matching closer ends a run, and an opener with no closer stays as literal text. When a listener
 * is given, each styled segment also gets a clickable span without an underline.
 */
package com.prinorex.fansjcc.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.toast.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class EnhancedTextFormatter {

    public interface Listener {
    }

    public enum FormatType {
        NORMAL,     // "?"
        BOLD,       // "(?)"
        HIGHLIGHT,  // "{?}"
        BOLD_HIGHLIGHT; // "*?*"

        /**
         * Returns a new array on every call, in declaration order.
         */
        public static FormatType[] all() {
            return new FormatType[]{NORMAL, BOLD, HIGHLIGHT, BOLD_HIGHLIGHT};
        }
    }

    public static class Segment {
        public String text;
        public FormatType type;

        public Segment(String text, FormatType type) {
            this.text = text;
            this.type = type;
        }
    }

    /**
     * 格式化文本
     */
    public static CharSequence format(Context context, String originalText, @Nullable Listener listener) {
        // Null input gives an empty string with no spans.
        if (originalText == null) {
            return "";
        }

        // 解析文本
        List<Segment> segments = parseSegments(originalText);

        // 构建最终文本
        return buildText(segments, context, listener);
    }

    /**
     * 解析文本
     */
    public static List<Segment> parseSegments(String originalText) {
        List<Segment> segments = new ArrayList<>();
        StringBuilder currentSegment = new StringBuilder();

        // Branches that consume a wrapped run set i to the closer, so the loop's i++ resumes just
        // after it.
        for (int i = 0; i < originalText.length(); i++) {
            char c = originalText.charAt(i);

            if (c == '(') {
                // 保存当前普通文本
                if (currentSegment.length() > 0) {
                    // Plain text collected so far is flushed before the wrapped run, so the
                    // segment order matches the text order.
                    segments.add(new Segment(currentSegment.toString(), FormatType.NORMAL));
                    currentSegment.setLength(0);
                }
                // 处理 () - 加粗
                int closeIndex = findClosing(originalText, i, '(', ')');
                if (closeIndex != -1) {
                    // Example: "a(bc)d" gives NORMAL "a", BOLD "bc", NORMAL "d". "((a))" gives
                    // BOLD "(a" and then NORMAL ")", because findClosing stops at the first ')'.
                    String content = originalText.substring(i + 1, closeIndex);
                    LogUtils2.error("parseTextSegments", "()--" + content);
                    segments.add(new Segment(content, FormatType.BOLD));
                    i = closeIndex;
                } else {
                    LogUtils2.error("parseTextSegments", "" + c);
                    // Earlier text has already been flushed, so "ab(cd" gives two NORMAL segments,
                    // "ab" and "(cd".
                    currentSegment.append(c);
                }
            } else if (c == '{') {
                // 保存当前普通文本
                if (currentSegment.length() > 0) {
                    segments.add(new Segment(currentSegment.toString(), FormatType.NORMAL));
                    currentSegment.setLength(0);
                }

                // 处理 {} - 变色
                int closeIndex = findClosing(originalText, i, '{', '}');
                if (closeIndex != -1) {
                    String content = originalText.substring(i + 1, closeIndex);
                    LogUtils2.error("parseTextSegments", "{}--" + content);
                    segments.add(new Segment(content, FormatType.HIGHLIGHT));
                    i = closeIndex;
                } else {
                    LogUtils2.error("parseTextSegments", "" + c);
                    currentSegment.append(c);
                }
            } else if (c == '*') {
                // 保存当前普通文本
                if (currentSegment.length() > 0) {
                    segments.add(new Segment(currentSegment.toString(), FormatType.NORMAL));
                    currentSegment.setLength(0);
                }

                // 处理 ** - 加粗+变色
                int closeIndex = findClosing(originalText, i, '*', '*');
                // The extra check rejects an empty pair: "*x*" gives BOLD_HIGHLIGHT "x", but "**"
                // gives two NORMAL "*" segments, because each star is treated in turn as an
                // unmatched opener.
                if (closeIndex != -1 && closeIndex > i + 1) {
                    String content = originalText.substring(i + 1, closeIndex);
                    LogUtils2.error("parseTextSegments", "*--" + content);
                    segments.add(new Segment(content, FormatType.BOLD_HIGHLIGHT));
                    i = closeIndex;
                } else {
                    LogUtils2.error("parseTextSegments", "" + c);
                    currentSegment.append(c);
                }
            } else {
                LogUtils2.error("parseTextSegments", "" + c);
                currentSegment.append(c);
            }
        }

        // 添加最后一段普通文本
        if (currentSegment.length() > 0) {
            segments.add(new Segment(currentSegment.toString(), FormatType.NORMAL));
        }

        return segments;
    }

    /**
     * 找到配对的闭合字符
     */
    public static int findClosing(String text, int start, char open, char close) {
        // Returns the first close character at or after start, with no depth counting, or -1 if
        // there is none. When open equals close, the start position is skipped so a star cannot
        // close itself; for other pairs, the character at start is the opener and cannot match
        // anyway.
        for (int i = start; i < text.length(); i++) {
            if (text.charAt(i) == close && (open != close || i != start)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 构建最终文本
     */
    public static CharSequence buildText(List<Segment> segments, Context context, @Nullable Listener listener) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        for (Segment segment : segments) {
            // start and end bracket only this segment's text in the growing builder, so each span
            // covers exactly one segment.
            int start = spannable.length();
            spannable.append(segment.text);
            int end = spannable.length();

            switch (segment.type) {
                case BOLD:
                    applyBold(spannable, start, end, context);
                    break;
                case HIGHLIGHT:
                    applyColor(spannable, start, end, context);
                    break;
                case BOLD_HIGHLIGHT:
                    applyBoldColor(spannable, start, end, context);
                    break;
                // NORMAL segments get no style span.
                default:
                    break;
            }
            // Clickable spans are added only when a listener is given and only on styled segments,
            // on top of the style spans already set.
            if (listener != null && segment.type != FormatType.NORMAL) {
                applyClickable(spannable, start, end, segment.type, segment.text, listener);
            }
        }

        return spannable;
    }

    /**
     * 应用变色
     */
    public static void applyColor(SpannableStringBuilder spannable, int start, int end, Context context) {
        // The color is the R.color.n0 resource, looked up again for every highlighted segment.
        int color = context.getResources().getColor(R.color.n0);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 应用加粗
     */
    public static void applyBold(SpannableStringBuilder spannable, int start, int end, Context context) {
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 应用加粗+变色
     */
    public static void applyBoldColor(SpannableStringBuilder spannable, int start, int end, Context context) {
        // Sets two spans on the same range: a bold StyleSpan, plus the same color that applyColor
        // uses.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int color = context.getResources().getColor(R.color.n0);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void applyClickable(SpannableStringBuilder spannable, int start, int end, FormatType formatType, String segment, @Nullable Listener listener) {
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies ClickableSpan's default link paint; only the underline is switched
                // off afterwards.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
