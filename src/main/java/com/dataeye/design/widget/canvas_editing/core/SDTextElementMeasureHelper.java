/*
 * Measures how large a text element would be, using a standalone SDTextView set up like the
 * element's own view (same padding, no font padding, unlimited wrapping lines). measureDisplaySize
 * builds that view, applies the style, takes the widest newline-separated line as the desired
 * inner width capped by the available width, and measures the height at that exact outer width.
 * measureTextViewHeight is also used by SDTextElement for all of its height fitting.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextView;

/**
 * 文本元素尺寸测量工具。
 */
public final class SDTextElementMeasureHelper {

    /**
     * Matches SDTextElement's padding, so sizes measured here line up with the element's own view.
     */
    public static final int CONTENT_PADDING_DP = 5;

    private SDTextElementMeasureHelper() { }

    /**
     * Mutable result holder; both values are outer pixel sizes including padding.
     */
    public static final class Size {
        public int width;
        public int height;
    }

    @NonNull
    public static SDTextView createMeasureTextView(@NonNull Context context) {
        SDTextView textView = new SDTextView(context);
        textView.setIncludeFontPadding(false);
        textView.setSingleLine(false);
        textView.setHorizontallyScrolling(false);
        textView.setMaxLines(Integer.MAX_VALUE);
        int paddingPx = SDDisplayHelper.dpToPx(CONTENT_PADDING_DP);
        textView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        return textView;
    }

    public static void applyTextStyle(@NonNull SDTextView textView,
                                      @Nullable String text,
                                      float textSizeSp,
                                      @Nullable String fontType,
                                      boolean bold,
                                      int textAlign) {
        // Null or empty text becomes an empty string; the size uses dip units, and a null fontType
        // is looked up as "default".
        textView.setText(TextUtils.isEmpty(text) ? "" : text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeSp);
        textView.setTypeface(SDCanvasFontRegistry.getTypeface(
                fontType != null ? fontType : "default",
                Typeface.NORMAL
        ));
        // bold maps to setTextBold(2), and otherwise 0.
        textView.setTextBold(bold ? 2 : 0);
        textView.setGravity(resolveGravity(textAlign));
    }

    /**
     * The width is fixed so the text wraps exactly as it would in the element, and the height is
     * left unconstrained so every line is counted. A positive paint stroke width is rounded up and
     * added, for example 1.5 adds 2 px.
     */
    public static int measureTextViewHeight(@NonNull TextView textView, int targetOuterWidthPx) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(1, targetOuterWidthPx), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthSpec, heightSpec);
        int measuredHeight = Math.max(1, textView.getMeasuredHeight());
        float strokeWidth = textView.getPaint().getStrokeWidth();
        if (strokeWidth > 0f) {
            measuredHeight += (int) Math.ceil(strokeWidth);
        }
        return measuredHeight;
    }

    @NonNull
    public static Size measureDisplaySize(@NonNull Context context,
                                          @Nullable String text,
                                          float textSizeSp,
                                          @Nullable String fontType,
                                          boolean bold,
                                          int textAlign,
                                          int availableWidthPx) {
        Size size = new Size();
        // Example: 300 px available and 10 px padding give a 280 px inner cap. A widest line of
        // 150.4 px yields an outer width of 160, while a 400 px line is capped at 280 and wraps
        // inside a 300 px box.
        int maxOuterWidth = Math.max(1, availableWidthPx);
        int paddingPx = SDDisplayHelper.dpToPx(CONTENT_PADDING_DP);
        int horizontalPaddingTotal = paddingPx * 2;
        SDTextView measureTextView = createMeasureTextView(context);
        applyTextStyle(measureTextView, text, textSizeSp, fontType, bold, textAlign);
        float maxLineTextWidth = measureMaxLineWidthPx(new TextPaint(measureTextView.getPaint()), text);
        int maxInnerWidth = Math.max(1, maxOuterWidth - horizontalPaddingTotal);
        int innerWidth = Math.max(1, Math.round(Math.min((float) maxInnerWidth, maxLineTextWidth)));
        int outerWidth = innerWidth + horizontalPaddingTotal;
        outerWidth = Math.min(maxOuterWidth, outerWidth);
        int measuredHeight = measureTextViewHeight(measureTextView, outerWidth);
        size.width = outerWidth;
        // The height is never below the vertical padding plus 12 dp, even for empty text.
        size.height = Math.max(measuredHeight, horizontalPaddingTotal + SDDisplayHelper.dpToPx(12));
        return size;
    }

    /** 按换行拆分后取最宽一行的宽度；无可测内容时按单字宽度计 */
    private static float measureMaxLineWidthPx(@NonNull TextPaint paint, @Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            return paint.measureText("字");
        }
        int lineStart = 0;
        float maxWidth = 0f;
        // Looping to text.length() inclusive lets the final line, which has no trailing newline,
        // be measured too. Empty lines are skipped, and if every line is empty the width of a
        // single character is used.
        for (int i = 0; i <= text.length(); i++) {
            if (i == text.length() || text.charAt(i) == '\n') {
                String line = text.substring(lineStart, i);
                if (!line.isEmpty()) {
                    maxWidth = Math.max(maxWidth, paint.measureText(line));
                }
                lineStart = i + 1;
            }
        }
        return maxWidth > 0f ? maxWidth : paint.measureText("字");
    }

    /**
     * The same numeric mapping as the align field in SDTextElement: 0 is start, 2 is end, and any
     * other value is centred, always at the top.
     */
    public static int resolveGravity(int textAlign) {
        if (textAlign == 0) {
            return Gravity.START | Gravity.TOP;
        }
        if (textAlign == 2) {
            return Gravity.END | Gravity.TOP;
        }
        return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }
}
