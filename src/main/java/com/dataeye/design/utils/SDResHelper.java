/*
 * Reads text attributes from a style or an attribute set and sets them one by one on an existing
 * TextView, because a view built in code gets no XML inflation. assignTextViewWithSDDialog first
 * finds which text style a dialog style points to, then passes it to assignTextViewWithStyleRes.
 * That method walks only the attributes the style sets, and applies the padding last.
 */
package com.dataeye.design.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.dataeye.design.R;

/**
 * Applies text styles (the SDTextCommonStyleDef attributes) to TextViews built in code.
 */
public class SDResHelper {

    /**
     * Applies the text style that the dialog style styleRes names at the SDDialogCommonDef index.
     */
    public static void assignTextViewWithSDDialog(Context context, TextView textView, int styleRes, int styleableIndex) {
        // With null attrs and no default attribute, only what styleRes and its parents define is
        // read.
        TypedArray array = context.obtainStyledAttributes(null, R.styleable.SDDialogCommonDef, 0, styleRes);
        int textStyle = array.getResourceId(styleableIndex, 0);
        array.recycle();
        // 0 means the dialog style sets no text style at that index, so the TextView is left as it
        // is.
        if (textStyle != 0) {
            assignTextViewWithStyleRes(textView, null, 0, textStyle);
        }
    }

    public static void assignTextViewWithStyleRes(TextView textView, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = textView.getContext().obtainStyledAttributes(attrs, R.styleable.SDTextCommonStyleDef, defStyleAttr, defStyleRes);
        // Padding is gathered here and applied once after the loop, so a style that sets only one
        // side keeps the current values of the other three.
        int paddingLeft = textView.getPaddingLeft();
        int paddingTop = textView.getPaddingTop();
        int paddingRight = textView.getPaddingRight();
        int paddingBottom = textView.getPaddingBottom();
        // getIndexCount walks only the attributes that have a value, so attributes the style
        // leaves out never reset the view.
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.SDTextCommonStyleDef_android_textSize) {
                // Uses COMPLEX_UNIT_PX because getDimensionPixelSize has already converted the
                // size to pixels; the one-argument setTextSize would treat the number as sp and
                // scale it again.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(attr, 0));
            } else if (attr == R.styleable.SDTextCommonStyleDef_android_textStyle) {
                // Keeps the current typeface family and applies the style flags, such as bold or
                // italic, on top of it.
                textView.setTypeface(textView.getTypeface(), a.getInt(attr, Typeface.NORMAL));
            } else if (attr == R.styleable.SDTextCommonStyleDef_android_textColor) {
                ColorStateList color = a.getColorStateList(attr);
                if (color != null) {
                    textView.setTextColor(color);
                }
            } else if (attr == R.styleable.SDTextCommonStyleDef_android_textColorHint) {
                ColorStateList color = a.getColorStateList(attr);
                if (color != null) {
                    textView.setHintTextColor(color);
                }
            } else if (attr == R.styleable.SDTextCommonStyleDef_android_ellipsize) {
                // The enum values 1 to 4 map to START, MIDDLE, END and MARQUEE at index value
                // minus 1; for example, 3 picks values[2], which is END. Any other value,
                // including none (0), leaves ellipsize unchanged.
                int ellipsize = a.getInt(attr, 3);
                TextUtils.TruncateAt[] values = {TextUtils.TruncateAt.START, TextUtils.TruncateAt.MIDDLE,
                        TextUtils.TruncateAt.END, TextUtils.TruncateAt.MARQUEE};
                if (ellipsize >= 1 && ellipsize <= 4) {
                    textView.setEllipsize(values[ellipsize - 1]);
                }
            } else if (attr == R.styleable.SDTextCommonStyleDef_android_gravity) {
                textView.setGravity(a.getInt(attr, textView.getGravity()));
            } else if (attr == R.styleable.SDTextCommonStyleDef_android_background) {
                textView.setBackground(a.getDrawable(attr));
            } else if (attr == R.styleable.SDTextCommonStyleDef_android_paddingLeft) {
                paddingLeft = a.getDimensionPixelSize(attr, paddingLeft);
            } else if (attr == R.styleable.SDTextCommonStyleDef_android_paddingTop) {
                paddingTop = a.getDimensionPixelSize(attr, paddingTop);
            } else if (attr == R.styleable.SDTextCommonStyleDef_android_paddingRight) {
                paddingRight = a.getDimensionPixelSize(attr, paddingRight);
            } else if (attr == R.styleable.SDTextCommonStyleDef_android_paddingBottom) {
                paddingBottom = a.getDimensionPixelSize(attr, paddingBottom);
            } else if (attr == R.styleable.SDTextCommonStyleDef_android_maxLines) {
                textView.setMaxLines(a.getInt(attr, -1));
            } else if (attr == R.styleable.SDTextCommonStyleDef_android_singleLine) {
                textView.setSingleLine(a.getBoolean(attr, false));
            } else if (attr == R.styleable.SDTextCommonStyleDef_android_drawablePadding) {
                textView.setCompoundDrawablePadding(a.getDimensionPixelSize(attr, 0));
            } else if (attr == R.styleable.SDTextCommonStyleDef_android_lineSpacingExtra) {
                // Extra spacing is given in pixels, with a multiplier of 1 so the line height is
                // not scaled.
                textView.setLineSpacing(a.getDimensionPixelSize(attr, 0), 1f);
            } else if (attr == R.styleable.SDTextCommonStyleDef_sd_text_font_line_height) {
                int lineHeight = a.getDimensionPixelSize(attr, 0);
                // A value of 0, or a missing one, leaves the line height as it is.
                if (lineHeight > 0) {
                    textView.setLineHeight(lineHeight);
                }
            } else if (attr == R.styleable.SDTextCommonStyleDef_sd_text_font_weight) {
                String weight = a.getString(attr);
                // Only these three strings make the text bold; any other weight keeps the current
                // typeface.
                if (weight != null && (weight.equals("bold") || weight.equals("700") || weight.equals("600"))) {
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                }
            }
        }
        textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // The array is recycled after all values are read and must not be used afterwards.
        a.recycle();
    }
}
