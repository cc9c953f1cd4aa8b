/*
 * Draws invite-code text in bold with a gradient whose extent is recomputed from the text width on
 * every draw.
 */
package com.prinorex.fansjcc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dataeye.design.widget.SDTextView;

/**
 * 邀请码文本使用居中的蓝红水平线性渐变绘制。
 */
public class ReferralRecallInviteCodeTextView extends SDTextView {

    public static final int BLUE_COLOR = Color.parseColor("#2E0DA3");
    public static final int RED_COLOR = Color.parseColor("#A3200D");

    public ReferralRecallInviteCodeTextView(Context context) {
        super(context);
        initPaint();
    }

    public ReferralRecallInviteCodeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ReferralRecallInviteCodeTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        // Fake bold thickens the glyphs through the paint, with no bold typeface needed.
        getPaint().setFakeBoldText(true);
        setIncludeFontPadding(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        CharSequence text = getText();
        // Null or empty text skips the shader and draws normally.
        if (text == null || text.length() == 0) {
            super.onDraw(canvas);
            return;
        }

        float textWidth = paint.measureText(text, 0, text.length());
        // The gradient lines up with the glyphs only when the text is drawn horizontally centered.
        // Example: a 300px view with 120px of text gives left 90, so blue starts at x 90 and red
        // ends at 210, and CLAMP holds the end colors outside that range.
        float left = (getWidth() - textWidth) / 2f;
        Shader shader = new LinearGradient(
                left,
                0f,
                left + textWidth,
                0f,
                new int[]{BLUE_COLOR, RED_COLOR},
                null,
                Shader.TileMode.CLAMP
        );
        paint.setShader(shader);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0f);
        super.onDraw(canvas);
        // Clearing the shader after drawing keeps it from lingering on the view's paint between
        // draws.
        paint.setShader(null);
    }
}
