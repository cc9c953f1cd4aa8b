/*
 * Renders text through a linear gradient shader with two or three colors at a chosen angle, set
 * from XML attributes or through setGradient and applyGradient. applyGradient records the colors
 * and angle in fields and installs a shader that createGradient builds from the view's current
 * size. While both end colors are nonzero, onDraw rebuilds the shader before each draw, so the
 * gradient follows the final size. clearGradient zeroes the colors, which stops that rebuild, and
 * removes the shader.
 */
package com.prinorex.fansjcc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;

public class GradientTextView extends SDTextView {

    /**
     * A value of 0 means unset for startColor and endColor; for midColor it means no middle stop.
     */
    public int startColor;
    public int endColor;
    public int midColor;
    public int angle;

    public GradientTextView(Context context) {
        super(context);
        initAttributes(null);
    }
    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }
    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * 初始化渐变属性
     */
    private void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GradientTextView);
            startColor = a.getColor(R.styleable.GradientTextView_startColor, 0);
            endColor = a.getColor(R.styleable.GradientTextView_endColor, 0);
            midColor = a.getColor(R.styleable.GradientTextView_midColor, 0);
            angle = a.getInt(R.styleable.GradientTextView_angle, 0);
            a.recycle();
            // Applied only when both ends are set; otherwise the text keeps its normal color.
            if (startColor != 0 && endColor != 0) {
                applyGradient(startColor, endColor, midColor, angle);
            }
        }
    }

    /**
     * Always gives a left-to-right gradient with no middle color, replacing any earlier angle.
     */
    public void setGradient(int startColor, int endColor) {
        applyGradient(startColor, endColor, 0, 0);
    }
    public void applyGradient(int startColor, int endColor, int midColor, int angle) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.midColor = midColor;
        this.angle = angle;
        LinearGradient gradient = createGradient(startColor, endColor, midColor, angle);
        getPaint().setShader(gradient);
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            Shader shader = getPaint().getShader();
            if (shader != null) {
                getPaint().setShader(shader);
                invalidate();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rebuilt on each draw because a gradient made before layout uses a width and height of 0.
        if (startColor != 0 && endColor != 0) {
            applyGradient(startColor, endColor, midColor, angle);
        }
        super.onDraw(canvas);
    }

    public final LinearGradient createGradient(int startColor, int endColor, int midColor, int angle) {
        int[] colors;
        float[] positions;
        // With a middle color the stops sit at 0, 0.5 and 1; with two colors, null positions
        // spread them evenly.
        if (midColor != 0) {
            colors = new int[]{startColor, midColor, endColor};
            positions = new float[]{0f, 0.5f, 1f};
        } else {
            colors = new int[]{startColor, endColor};
            positions = null;
        }

        // 0, 90, 180 and 270 span the full width or height. Other angles run through the center
        // along (cos, sin), scaled by half the width and height, and CLAMP fills the rest.
        float x0 = 0, y0 = 0, x1 = 0, y1 = 0;
        double rad = Math.toRadians(angle);
        if (angle == 0) { // 水平向右
            x1 = getWidth(); y1 = 0;
        } else if (angle == 90) { // 垂直向下
            x1 = 0; y1 = getHeight();
        } else if (angle == 180) { // 水平向左
            x0 = getWidth(); y0 = 0;
            x1 = 0; y1 = 0;
        } else if (angle == 270) { // 垂直向上
            x0 = 0; y0 = getHeight();
            x1 = 0; y1 = 0;
        } else {
            // Example: angle 45 on a 200x100 view gives center (100, 50) and cos = sin ≈ 0.707, so
            // the line runs from about (29.3, 14.6) to (170.7, 85.4).
            float cx = getWidth() / 2f, cy = getHeight() / 2f;
            x0 = cx - (float) Math.cos(rad) * cx; y0 = cy - (float) Math.sin(rad) * cy;
            x1 = cx + (float) Math.cos(rad) * cx; y1 = cy + (float) Math.sin(rad) * cy;
        }
        return new LinearGradient(x0, y0, x1, y1, colors, positions, Shader.TileMode.CLAMP);
    }

    /**
     * 清除渐变
     */
    public void clearGradient() {
        startColor = 0;
        endColor = 0;
        midColor = 0;
        getPaint().setShader(null);
        invalidate();
    }
}
