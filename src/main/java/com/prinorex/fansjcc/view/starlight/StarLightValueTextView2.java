/*
 * Gradient text view that draws its text with a diagonal gradient from the top-left to the
 * bottom-right corner. When built from XML attributes it defaults to a stroked level-2 weight.
 * setTextBold always switches to fill-and-stroke and varies only the stroke width.
 */
package com.prinorex.fansjcc.view.starlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dataeye.design.utils.SDDisplayHelper;

public class StarLightValueTextView2 extends AppCompatTextView {

    /**
     * Reapplied to the paint in every onDraw, so the style chosen by setTextBold holds even if the
     * paint style was changed between draws.
     */
    private Paint.Style textStyle = Paint.Style.FILL;

    public StarLightValueTextView2(Context context) {
        super(context);
    }

    public StarLightValueTextView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor applies level 2, a 0.3dp stroke; the single-argument constructor
        // keeps plain fill.
        setTextBold(2);
    }

    private float strokeWidthFor(int boldLevel) {
        if (boldLevel != 1) {
            return boldLevel != 2 ? 1f : 0.3f;
        }
        return 0.15f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        paint.setStyle(textStyle);
        int[] colors = {Color.parseColor("#FF6988"), Color.parseColor("#DC40E4"), Color.parseColor("#8196FF")};
        // Null positions spread the three colours evenly, and MIRROR reflects the gradient past
        // the corners; the shader is rebuilt on each draw, so it follows size changes.
        Shader shader = new LinearGradient(0, 0, getWidth(), getHeight(), colors, null, Shader.TileMode.MIRROR);
        paint.setShader(shader);
        super.onDraw(canvas);
    }

    public void setTextBold(int boldLevel) {
        // Every level, level 1 included, uses fill-and-stroke; level 1 only narrows the stroke to
        // 0.15dp.
        textStyle = Paint.Style.FILL_AND_STROKE;
        getPaint().setStyle(textStyle);
        float strokeWidthDp = strokeWidthFor(boldLevel);
        float strokeWidthPx = SDDisplayHelper.dpToPx(strokeWidthDp);
        getPaint().setStrokeWidth(strokeWidthPx);
        invalidate();
    }
}
