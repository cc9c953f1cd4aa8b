/*
 * Draws text thickened by adding a paint stroke, with an option to switch to a gold diagonal
 * gradient fill. setTextBold sets FILL_AND_STROKE with a stroke width derived from a bold level.
 * When gold is on, onDraw swaps the style to plain FILL for that pass, installs the gradient
 * shader, and restores the previous style afterwards.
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

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextView;

public class DKPGoldTextView extends SDTextView {
    public boolean gold = false;

    public DKPGoldTextView(Context context) {
        super(context);
    }

    public DKPGoldTextView(Context context, @Nullable AttributeSet attrs) {
        // Only this constructor applies the light bold level; the context-only constructor leaves
        // the stroke untouched.
        super(context, attrs);
        //默认使用弱加粗
        setTextBold(1);
    }

    /**
     * 加粗效果，根据加粗级别设置不同的笔触宽度，实现加粗效果。
     * @param level 加粗级别 1:弱加粗 2:加粗
     */
    @Override
    public void setTextBold(int level) {
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // Level 1 gives 0.15dp, level 2 gives 0.3dp, and any other level gives 1dp, converted to
        // pixels before use.
        float widthDP = getBoldWidthDp(level);
        float widthPX = SDDisplayHelper.dpToPx(widthDP);
        getPaint().setStrokeWidth(widthPX);
        invalidate();
    }

    public final float getBoldWidthDp(int level) {
        switch (level) {
            case 1: return  0.3f / 2;
            case 2: return  0.3f;
            default: return 1;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        Paint.Style style = paint.getStyle();

        if (gold) {
            paint.setStyle(Paint.Style.FILL);
            // Before layout the width is 0, so the measured text width is used instead, and the
            // text size if that is also 0. The gradient runs from the top-left corner to
            // (coverWidth, viewHeight).
            float viewWidth = getWidth() > 0 ? getWidth() : paint.measureText(getText() != null ? getText().toString() : "");
            float coverWidth = (viewWidth <= 0f) ? getTextSize() : viewWidth;
            float viewHeight = getHeight() > 0 ? getHeight() : getTextSize();
            Shader shader = new LinearGradient(
                    0, 0,
                    coverWidth, viewHeight,
                    new int[]{Color.parseColor("#FFBD08"), Color.parseColor("#A4740C")},
                    null,
                    Shader.TileMode.CLAMP
            );
            paint.setShader(shader);
        } else {
            paint.setShader(null);
        }
        super.onDraw(canvas);
        // Restoring the saved style keeps the stroke bolding for later draws once gold is turned
        // off.
        paint.setStyle(style);
    }

    public void setGold(boolean gold) {
        this.gold = gold;
        invalidate();
    }
}
