/*
 * Fits short centred text into a TextView. setAutoText removes newlines, splits the text into a
 * few balanced lines and loads the default typeface asynchronously. It then picks the largest
 * pixel size whose StaticLayout fits the content box with stroke-based padding. View tags carry
 * the state shared across posted tasks and callbacks: the text to fit, a counter that discards
 * stale typeface callbacks, the pending runnable, and one-time setup markers. The view stays at
 * alpha 0 while a fit runs, and a second posted pass shrinks the text if the real layout
 * overflows. The input filters limit typed text to allowed characters and 12 code points.
 */
package com.prinorex.fansjcc.font;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.Arrays;

/**
 * 文本自适应字号、输入过滤与换行。
 */
public final class TextFitter {

    /**
     * Fraction of the content box used when resizeToFit must shrink text after the real layout
     * overflowed.
     */
    private static final float VISUAL_FILL = 0.96f;
    /**
     * Per-side margin in linePadding, as a fraction of the font size.
     */
    private static final float LINE_GAP_EN = 0.06f;
    private static final float TEXT_SIZE_MAX_SP = 200f;
    private static final float TEXT_SIZE_MIN_SP = 12f;
    /**
     * Estimated width of one character in em, used by computeTextSize to bound the size from the
     * width.
     */
    private static final float MAX_LINE_EM = 0.55f;
    /**
     * Text of this many code points or fewer is never wrapped, and sizing assumes at least this
     * many characters per line.
     */
    private static final int MIN_LINE_CHARS = 2;

    /**
     * Margin kept on each side of the text: 6% of the font size plus three stroke widths. Example:
     * size 100 px and stroke 2 px give 6 + 6 = 12 px.
     */
    public static float linePadding(float fontSize, float strokePx) {
        return fontSize * LINE_GAP_EN + strokePx * 3f;
    }

    public static int innerWidth(int layoutWidth, float fontSize, float strokePx) {
        // Subtracts the rounded-up padding from both sides; in the example above, a 500 px box
        // leaves 476 px. Clamped to 1 so StaticLayout never gets a zero or negative width.
        return Math.max(1, layoutWidth - 2 * (int) Math.ceil(linePadding(fontSize, strokePx)));
    }

    public static int innerHeight(int layoutHeight, float fontSize, float strokePx) {
        return Math.max(1, layoutHeight - 2 * (int) Math.ceil(linePadding(fontSize, strokePx)));
    }

    /**
     * Counts code points rather than chars, so a surrogate pair counts as one character; null or
     * empty gives 0.
     */
    public static int codePointLength(@Nullable String text) {
        if (TextUtils.isEmpty(text)) return 0;
        return text.codePointCount(0, text.length());
    }

    /**
     * Maps code-point count to line count: 3→1, 4 and 5→2, 6→3, 7 and 8→4, 9→3, 10 and above→4.
     * wrapText returns before this for 2 or fewer code points, and leaves a one-line result
     * unwrapped.
     */
    public static int lineCountFor(int inputLen) {
        if (inputLen <= 6) return inputLen / 2;
        if (inputLen == 7) return 4;
        if (inputLen == 8) return 4;
        if (inputLen <= 9) return 3;
        return 4;
    }

    @NonNull
    public static int[] splitEvenly(int total, int lines) {
        int[] counts = new int[lines];
        int remainder = total % lines;
        if (remainder == 1) {
            // 余 1 时前面各行均分，最后一行只放 1 个字
            int normalLines = lines - 1;
            int base = (total - 1) / normalLines;
            int extra = (total - 1) % normalLines;
            for (int i = 0; i < normalLines; i++) counts[i] = base + (i < extra ? 1 : 0);
            counts[normalLines] = 1;
        } else if (remainder == 0) {
            Arrays.fill(counts, total / lines);
        } else {
            int base = total / lines;
            for (int i = 0; i < lines; i++) {
                counts[i] = base + (i < remainder ? 1 : 0);
            }
        }
        return counts;
    }

    @NonNull
    public static String wrapIntoLines(@NonNull String text, int lines) {
        // Walks by code point, so a surrogate pair is never split across a newline; the offset
        // bound keeps codePointAt inside the string.
        int[] counts = splitEvenly(codePointLength(text), lines);
        StringBuilder builder = new StringBuilder(text.length() + lines);
        int offset = 0;
        for (int line = 0; line < lines; line++) {
            if (line > 0) builder.append('\n');
            for (int i = 0; i < counts[line] && offset < text.length(); i++) {
                int codePoint = text.codePointAt(offset);
                builder.appendCodePoint(codePoint);
                offset += Character.charCount(codePoint);
            }
        }
        return builder.toString();
    }

    @NonNull
    public static String wrapText(@NonNull String input) {
        // Example: 7 code points map to 4 lines with counts 2,2,2,1, so the text becomes four
        // rows. 3 code points map to 1 line and are returned unchanged.
        int codePoints = codePointLength(input);
        if (codePoints <= 0) return "";
        if (codePoints <= MIN_LINE_CHARS) return input;
        int lines = lineCountFor(codePoints);
        if (lines <= 1) return input;
        return wrapIntoLines(input, lines);
    }

    @NonNull
    public static StaticLayout buildLayout(@NonNull String text, @NonNull TextPaint paint, int width) {
        // Centred, with no font padding and the same spacing that applyLineSpacing later puts on
        // the view, so trial measurements match what is shown.
        LineSpacing spacing = lineSpacingFor(paint);
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(spacing.spacingAdd, spacing.spacingMultiplier)
                .setIncludePad(false)
                .build();
    }

    @NonNull
    public static LineSpacing lineSpacingFor(@NonNull TextPaint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so this is the full glyph height from top to bottom.
        float lineHeight = metrics.descent - metrics.ascent;
        if (lineHeight <= 0f) {
            // Fallback for a paint that reports no height.
            return new LineSpacing(0f, 0.92f);
        }
        // Both candidates are negative extra spacing; taking the larger pulls lines together by
        // the smaller amount. Example: line height 30 px with no stroke gives minAdd about -1.6
        // and maxAdd -29.4, so add is about -1.6 px with multiplier 1.
        float minAdd = -0.07999998f * lineHeight * 0.6666667f;
        float maxAdd = -Math.max(0f, lineHeight - paint.getStrokeWidth() * 2f - lineHeight * 0.02f);
        float add = Math.max(minAdd, maxAdd);
        return new LineSpacing(add, 1f);
    }

    public static float computeTextSize(@NonNull TextView view, @NonNull String text, int width, int height) {
        float density = view.getResources().getDisplayMetrics().scaledDensity;
        float min = TEXT_SIZE_MIN_SP * density;
        int charsOnLongestLine = Math.max(MIN_LINE_CHARS, maxLineLength(text));
        float sizeFromHeight = height;
        float sizeFromWidth = width / (charsOnLongestLine * MAX_LINE_EM);
        // The ceiling is the larger of the full height and the width divided by the estimated line
        // width in em, capped at 200 sp. Example: a 400×300 px box with 4 characters on the
        // longest line gives 400 / 2.2 ≈ 182 from width, so the ceiling is 300 unless 200 sp is
        // smaller.
        float max = Math.min(TEXT_SIZE_MAX_SP * density, Math.max(sizeFromHeight, sizeFromWidth));
        if (max < min) max = min;
        return searchTextSize(view, text, width, height, min, max);
    }

    public static boolean fitsWithin(@NonNull TextView view, @NonNull String text,
                                     float textSize, int maxWidth, int maxHeight) {
        // The trial size goes on a paint copy, so the view's own text size stays unchanged during
        // the search.
        TextPaint paint = new TextPaint(view.getPaint());
        paint.setTextSize(textSize);
        float stroke = paint.getStrokeWidth();
        // The inner box shrinks as the size grows, because the padding scales with font size.
        int layoutWidth = innerWidth(maxWidth, textSize, stroke);
        int layoutHeight = innerHeight(maxHeight, textSize, stroke);

        StaticLayout layout = buildLayout(text, paint, layoutWidth);
        if (layout.getHeight() > layoutHeight) {
            return false;
        }
        float padding = linePadding(textSize, stroke);
        // Beyond wrapping, each line's measured width plus the padding must still fit the inner
        // width, which rejects sizes whose lines come too close to the edges.
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getLineMax(i) + padding > layoutWidth) {
                return false;
            }
        }
        return true;
    }

    /**
     * 每次设置文本递增，用于丢弃过期的字体回调。
     */
    public static int nextAttempt(@NonNull TextView view) {
        Object value = view.getTag(R.id.tag_fit_attempt);
        // The counter lives in a view tag; the first call on a view returns 1.
        int next = value instanceof Integer ? (Integer) value + 1 : 1;
        view.setTag(R.id.tag_fit_attempt, next);
        return next;
    }

    public static boolean hasAttempt(@NonNull TextView view, int attempt) {
        Object value = view.getTag(R.id.tag_fit_attempt);
        // True only for the latest attempt, so a typeface callback from an earlier setAutoText is
        // ignored.
        return value instanceof Integer && (Integer) value == attempt;
    }

    /**
     * Accepts ASCII letters and digits, code points 0x4E00 through 0x9FFF, and whatever
     * isPunctuation accepts; the filters drop everything else.
     */
    public static boolean isAllowedChar(int codePoint) {
        if (codePoint >= 'a' && codePoint <= 'z') return true;
        if (codePoint >= 'A' && codePoint <= 'Z') return true;
        if (codePoint >= '0' && codePoint <= '9') return true;
        if (codePoint >= 0x4E00 && codePoint <= 0x9FFF) return true;
        return isPunctuation(codePoint);
    }

    /**
     * Space, the ASCII punctuation ranges, and the 0x3000–0x303F and 0xFF00–0xFFEF blocks.
     */
    public static boolean isPunctuation(int codePoint) {
        if (codePoint == ' ') return true;
        if (codePoint >= 0x21 && codePoint <= 0x2F) return true;
        if (codePoint >= 0x3A && codePoint <= 0x40) return true;
        if (codePoint >= 0x5B && codePoint <= 0x60) return true;
        if (codePoint >= 0x7B && codePoint <= 0x7E) return true;
        if (codePoint >= 0x3000 && codePoint <= 0x303F) return true;
        return codePoint >= 0xFF00 && codePoint <= 0xFFEF;
    }

    /**
     * Any code point above 0xFFFF counts, so every surrogate-pair character is treated as emoji
     * even outside the listed ranges. Below that, only 0x200D, 0xFE0F, 0x20E3 and 0x2600–0x27BF
     * count.
     */
    public static boolean isEmojiCodePoint(int codePoint) {
        if (codePoint == 0x200D) {
            return true;
        }
        if (codePoint == 0xFE0F || codePoint == 0x20E3) {
            return true;
        }
        if (codePoint >= 0x1F000 && codePoint <= 0x1FAFF) {
            return true;
        }
        if (codePoint >= 0x2600 && codePoint <= 0x27BF) {
            return true;
        }
        if (codePoint >= 0x1F1E6 && codePoint <= 0x1F1FF) {
            return true;
        }
        if (codePoint >= 0x1F3FB && codePoint <= 0x1F3FF) {
            return true;
        }
        return codePoint > 0xFFFF;
    }

    @NonNull
    public static String stripEmoji(@Nullable String text) {
        // Null or empty gives an empty string; otherwise the result keeps every code point that
        // isEmojiCodePoint does not flag.
        if (TextUtils.isEmpty(text)) return "";
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (!isEmojiCodePoint(codePoint)) {
                builder.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }

    @NonNull
    public static InputFilter[] createInputFilters(@NonNull Context context) {
        // CharFilter comes first, so LengthFilter counts what is left after disallowed characters
        // are removed.
        return new InputFilter[]{new CharFilter(context), new LengthFilter(context)};
    }

    public static final class CharFilter implements InputFilter {

        public final Context appContext;

        public CharFilter(@NonNull Context context) {
            // Keeps the application context, so the filter does not hold on to the caller's
            // context.
            this.appContext = context.getApplicationContext();
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning null accepts the source unchanged.
            if (source == null || start >= end) return null;
            StringBuilder builder = new StringBuilder();
            boolean removedEmoji = false;
            for (int i = start; i < end; ) {
                int codePoint = Character.codePointAt(source, i);
                // Emoji are checked before isAllowedChar so they trigger the message; other
                // disallowed characters are dropped silently.
                if (isEmojiCodePoint(codePoint)) {
                    removedEmoji = true;
                } else if (isAllowedChar(codePoint)) {
                    builder.appendCodePoint(codePoint);
                }
                i += Character.charCount(codePoint);
            }
            if (removedEmoji) {
                ToastUtils2.showShort(appContext.getString(R.string.emoji_not_allowed));
            }
            // This filter only removes characters, so equal length means nothing was removed, and
            // null keeps the original source with its spans.
            if (builder.length() == end - start) return null;
            return builder;
        }
    }

    public static final class LengthFilter implements InputFilter {

        public final Context appContext;

        public LengthFilter(@NonNull Context context) {
            this.appContext = context.getApplicationContext();
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int destLength = codePointLength(dest.toString());
            int replacedLength = codePointLength(dest.subSequence(dstart, dend).toString());
            int sourceLength = codePointLength(source.subSequence(start, end).toString());
            // The limit is 12 code points for the whole field; what stays after the edit is the
            // current length minus the replaced range. Example: 10 characters with none replaced
            // leave room for 2, so pasting 5 keeps only the first 2 that pass the character
            // checks.
            int remaining = 12 - (destLength - replacedLength);
            // With no room, an empty replacement rejects the input. The message appears only if
            // something was actually typed, since a deletion has an empty source.
            if (remaining <= 0) {
                if (sourceLength > 0) {
                    ToastUtils2.showShort(appContext.getString(R.string.text_length_exceeded));
                }
                return "";
            }
            // The whole source fits, so null accepts it as it is.
            if (remaining >= sourceLength) return null;
            ToastUtils2.showShort(appContext.getString(R.string.text_length_exceeded));
            StringBuilder builder = new StringBuilder();
            int count = 0;
            int offset = start;
            while (offset < end && count < remaining) {
                int codePoint = Character.codePointAt(source, offset);
                // Repeats the character checks so that truncation counts only characters that will
                // be kept.
                if (isAllowedChar(codePoint) && !isEmojiCodePoint(codePoint)) {
                    builder.appendCodePoint(codePoint);
                    count++;
                }
                offset += Character.charCount(codePoint);
            }
            return builder;
        }
    }

    /**
     * Longest run of code points between newlines, never below MIN_LINE_CHARS. Example: lines of 2
     * and 4 characters give 4.
     */
    public static int maxLineLength(@NonNull String text) {
        int max = MIN_LINE_CHARS;
        int current = 0;
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (codePoint == '\n') {
                max = Math.max(max, current);
                current = 0;
            } else {
                current++;
            }
            i += Character.charCount(codePoint);
        }
        return Math.max(max, current);
    }

    public static float searchTextSize(@NonNull TextView view, @NonNull String text,
                                       int width, int height, float min, float max) {
        float low = min;
        float high = max;
        // Half-pixel binary search: low is the last size that fit, and min is returned untested
        // when no larger size fits.
        while (high - low > 0.5f) {
            float mid = (low + high) / 2f;
            if (fitsWithin(view, text, mid, width, height)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return low;
    }

    public static boolean hasPositiveSize(@NonNull TextView view) {
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        return width > 0 && height > 0;
    }

    public static void configureTextView(@NonNull TextView view) {
        // Runs once per view because of the tag marker. Font padding is turned off to match
        // buildLayout's setIncludePad(false).
        if (view.getTag(R.id.tag_text_configured) != null) return;
        view.setGravity(Gravity.CENTER);
        view.setHorizontallyScrolling(false);
        view.setMaxLines(Integer.MAX_VALUE);
        view.setIncludeFontPadding(false);
        view.setTag(R.id.tag_text_configured, Boolean.TRUE);
    }

    public static void addLayoutListener(@NonNull TextView view) {
        // The stored listener marks the view, so only one listener is ever added per view.
        if (view.getTag(R.id.tag_layout_listener) != null) return;
        View.OnLayoutChangeListener listener = (v, left, top, right, bottom,
                                                  oldLeft, oldTop, oldRight, oldBottom) ->
                onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        view.addOnLayoutChangeListener(listener);
        view.setTag(R.id.tag_layout_listener, listener);
    }

    public static void cancelPendingFit(@NonNull TextView view) {
        // Only the most recently posted fit is kept in the tag; removing it stops a stale task
        // from overwriting a newer fit.
        Object task = view.getTag(R.id.tag_pending_fit);
        if (task instanceof Runnable) {
            view.removeCallbacks((Runnable) task);
            view.setTag(R.id.tag_pending_fit, null);
        }
    }

    public static void scheduleFit(@NonNull TextView view) {
        Object value = view.getTag(R.id.tag_fit_text);
        // A refit reads the text saved by setAutoText; if there is none, the view is made visible
        // and nothing is posted.
        if (!(value instanceof CharSequence) || TextUtils.isEmpty((CharSequence) value)) {
            view.setAlpha(1f);
            return;
        }
        cancelPendingFit(view);
        String text = value.toString();
        // Hidden until fitAfterLayout or resizeToFit ends the fit.
        view.setAlpha(0f);
        Runnable task = () -> fitAfterLayout(view, text);
        view.setTag(R.id.tag_pending_fit, task);
        view.post(task);
    }

    public static void fitAfterLayout(TextView view, String text) {
        // Clears its own tag first, so cancelPendingFit does not try to remove a task that already
        // ran.
        view.setTag(R.id.tag_pending_fit, null);
        if (hasPositiveSize(view)) {
            fitText(view, text);
        } else {
            // With still no size, the text is shown at its current size; the layout listener
            // refits once the size changes.
            view.setAlpha(1f);
        }
    }

    public static void scheduleResize(@NonNull TextView view, @NonNull String text,
                                      int layoutWidth, int layoutHeight, float expectedSize) {
        cancelPendingFit(view);
        // Posted so it runs after the view has laid out the text at the new size.
        Runnable task = () -> resizeToFit(view, expectedSize, layoutWidth, layoutHeight, text);
        view.setTag(R.id.tag_pending_fit, task);
        view.post(task);
    }

    public static void resizeToFit(TextView view, float expectedSize,
                                   int layoutWidth, int layoutHeight, String text) {
        view.setTag(R.id.tag_pending_fit, null);
        Layout layout = view.getLayout();
        // Checks the view's real layout, which can differ from the trial StaticLayout. On
        // overflow, the size is searched again in 96% of the box: a 500×300 box is searched as
        // 480×288.
        if (layout != null && isOverflowing(view, layout, layoutWidth, layoutHeight)) {
            float size = computeTextSize(view, text, (int) (layoutWidth * VISUAL_FILL),
                    (int) (layoutHeight * VISUAL_FILL));
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            // Line spacing depends on font metrics, so it is recomputed after every size change.
            applyLineSpacing(view);
        }
        // Shown whether or not a resize was needed, which ends the hidden phase.
        view.setAlpha(1f);
    }

    /**
     * Fits at once if the view already has a content box; otherwise it sets the text at the
     * current size and leaves the fit to scheduleFit.
     */
    public static void setTextAndFit(@NonNull TextView view, @NonNull String text) {
        view.setAlpha(0f);
        if (hasPositiveSize(view)) {
            fitText(view, text);
        } else {
            view.setText(text);
            scheduleFit(view);
        }
    }

    public static void applyTypeface(TextView view, int attempt,
                                     String text, Typeface typeface) {
        // Drops callbacks from an earlier setAutoText; only the latest attempt goes on.
        if (!hasAttempt(view, attempt)) return;
        // A missing typeface leaves the view blank and hidden.
        if (typeface == null) {
            view.setText("");
            view.setAlpha(0f);
            return;
        }
        view.setTypeface(typeface);
        // Spacing is set for the new typeface before measuring, since its metrics drive
        // lineSpacingFor.
        applyLineSpacing(view);
        setTextAndFit(view, text);
    }

    public static void applyLineSpacing(@NonNull TextView view) {
        LineSpacing spacing = lineSpacingFor(view.getPaint());
        view.setLineSpacing(spacing.spacingAdd, spacing.spacingMultiplier);
    }

    public static void fitText(@NonNull TextView view, @NonNull String text) {
        // Measures against the content box, and sets size and spacing before the text so the first
        // layout already uses them; then it posts the overflow check.
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        float size = computeTextSize(view, text, width, height);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        applyLineSpacing(view);
        view.setText(text);
        scheduleResize(view, text, width, height, size);
    }

    public static void onLayoutChanged(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Moves that keep the size are ignored.
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            return;
        }
        TextView textView = (TextView) view;
        // Alpha below 1 means a fit is in progress, so layout passes caused by that fit do not
        // start another one.
        if (textView.getAlpha() < 1f) {
            return;
        }
        scheduleFit(textView);
    }

    public static boolean isOverflowing(@NonNull TextView view, @NonNull Layout layout,
                                        int layoutWidth, int layoutHeight) {
        // Padding comes from the view's current size and stroke. The height must leave one padding
        // margin, and each line plus padding must fit the full layout width.
        float padding = linePadding(view.getTextSize(), view.getPaint().getStrokeWidth());
        if (layout.getHeight() > layoutHeight - padding) return true;
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getLineMax(i) + padding > layoutWidth) return true;
        }
        return false;
    }

    public static void setAutoText(@NonNull TextView view, @Nullable String text) {
        // Embedded newlines are removed first so that wrapText alone decides the line breaks; null
        // becomes an empty string.
        String wrapped = wrapText(TextUtils.isEmpty(text) ? "" : text.replace("\n", ""));
        configureTextView(view);
        addLayoutListener(view);
        cancelPendingFit(view);
        // Saved for scheduleFit when the view is resized later.
        view.setTag(R.id.tag_fit_text, wrapped);

        if (TextUtils.isEmpty(wrapped)) {
            // Bumping the attempt here still invalidates any typeface callback pending from an
            // earlier text.
            nextAttempt(view);
            view.setText("");
            view.setAlpha(1f);
            return;
        }

        view.setAlpha(0f);
        // Cleared so the old text is not shown at the old size while the typeface loads.
        view.setText("");
        int attempt = nextAttempt(view);
        // The callback may arrive later; the captured attempt lets applyTypeface ignore it if
        // setAutoText was called again in the meantime.
        FontLoader.getDefaultTypeface(view.getContext(), typeface -> applyTypeface(view, attempt, wrapped, typeface));
    }

    /**
     * Pairs extra spacing in pixels with a multiplier, in the order that
     * StaticLayout.Builder.setLineSpacing and TextView.setLineSpacing take them.
     */
    public static final class LineSpacing {
        public final float spacingAdd;
        public final float spacingMultiplier;

        public LineSpacing(float spacingAdd, float spacingMultiplier) {
            this.spacingAdd = spacingAdd;
            this.spacingMultiplier = spacingMultiplier;
        }
    }
}
