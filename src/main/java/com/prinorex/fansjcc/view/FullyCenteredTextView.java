/*
 * A text view whose constructors center its text both ways and turn off the font's extra top and
 * bottom padding.
 */
package com.prinorex.fansjcc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字在控件内水平、垂直都居中（去掉字体上下留白），用于星光集结的系统消息条。
 */
public class FullyCenteredTextView extends AppCompatTextView {

    public FullyCenteredTextView(Context context) {
        this(context, null);
    }

    public FullyCenteredTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs after super has applied the XML attributes, so a gravity given in the layout XML is
        // overridden.
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
    }
}
