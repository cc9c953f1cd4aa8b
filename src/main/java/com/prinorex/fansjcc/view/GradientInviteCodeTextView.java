/*
 * Shows an invite code either in one solid color or with a left-to-right gradient across the whole
 * text. Every text change goes through the setText override, which picks the path from the colors
 * array. When all entries match it uses a solid color; otherwise it attaches a GradientSpan over
 * the entire string, which measures the text and draws it through a horizontal LinearGradient.
 * setGradientColors stores a copy of the new colors and re-sets the current text so the change
 * takes effect.
 */
package com.prinorex.fansjcc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.widget.SDTextView;

public class GradientInviteCodeTextView extends SDTextView {
    /**
     * Defaults to a single color, so text is drawn solid until setGradientColors supplies
     * differing colors.
     */
    @ColorInt
    @NonNull
    public int[] colors = {Color.parseColor("#FEF5BD")};

    public GradientInviteCodeTextView(Context context) {
        super(context);
        initView();
    }

    public GradientInviteCodeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GradientInviteCodeTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // 去除字体上下预留的内边距。
        setIncludeFontPadding(false);
        // Re-setting the text after field initialization applies colors to any text the super
        // constructor set while colors was still null.
        setText(toNonNullString(getText()));
    }

    /**
     * 为邀请码文本附加从左到右的颜色线性渐变。
     */
    public void setGradientColors(@ColorInt @NonNull int[] newColors) {
        // An empty array is ignored, so colors keeps at least one entry, which isSingleColor and
        // setText depend on.
        if (newColors.length == 0) {
            return;
        }
        // Copied, so later edits to the caller's array do not alter the colors used by spans built
        // from this field.
        colors = newColors.clone();
        setText(toNonNullString(getText()));
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        String content = toNonNullString(text);
        // The super constructor may set text before the fields are initialized.
        if (colors == null) {
            super.setText(text, type);
            return;
        }
        // Null or empty text is set as a plain empty string with no span; the passed BufferType is
        // not used on any path below.
        if (TextUtils.isEmpty(content)) {
            super.setText(content, TextView.BufferType.NORMAL);
            return;
        }

        // Clearing the shader removes any gradient left on the paint; for example, [red, red] is
        // drawn as solid red.
        if (colors.length == 1 || isSingleColor(colors)) {
            getPaint().setShader(null);
            setTextColor(colors[0]);
            super.setText(content, TextView.BufferType.NORMAL);
            return;
        }

        // The first color also becomes the text color, matching the left end of the gradient.
        setTextColor(colors[0]);
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(
                new GradientSpan(colors),
                0,
                content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        super.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * 判断传入颜色是否只包含一个颜色。
     */
    public static boolean isSingleColor(@NonNull int[] colors) {
        // Requires a non-empty array, since colors[0] is read unchecked; returns true when every
        // entry equals the first.
        int first = colors[0];
        for (int i = 1; i < colors.length; i++) {
            if (colors[i] != first) {
                return false;
            }
        }
        return true;
    }

    /**
     * 将可空文本统一转换为字符串，null 转为空字符串。
     */
    public static String toNonNullString(@Nullable CharSequence text) {
        return text == null ? "" : text.toString();
    }

    public static final class GradientSpan extends ReplacementSpan {
        @ColorInt
        @NonNull
        public final int[] colors;

        public GradientSpan(@ColorInt @NonNull int[] colors) {
            this.colors = colors;
        }

        @Override
        public int getSize(
                @NonNull Paint paint,
                CharSequence text,
                int start,
                int end,
                @Nullable Paint.FontMetricsInt fm
        ) {
            // Reports the plain text width, so the span takes the same space as the unspanned text
            // would.
            return Math.round(paint.measureText(text, start, end));
        }

        @Override
        public void draw(
                @NonNull Canvas canvas,
                CharSequence text,
                int start,
                int end,
                float x,
                int top,
                int y,
                int bottom,
                @NonNull Paint paint
        ) {
            // The gradient runs across this span only, from its left edge x to x plus its measured
            // width, at a fixed y.
            float width = paint.measureText(text, start, end);
            Shader originalShader = paint.getShader();
            Shader shader = new LinearGradient(
                    x,
                    0,
                    x + Math.max(width, 1f),
                    0,
                    colors,
                    null,
                    Shader.TileMode.CLAMP
            );
            paint.setShader(shader);
            canvas.drawText(text, start, end, x, y, paint);
            // The same paint draws the rest of the layout, so the previous shader is put back
            // after this span.
            paint.setShader(originalShader);
        }
    }
}
