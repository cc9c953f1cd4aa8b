/*
 * Fills an isosceles triangle with its apex at the middle of the top edge and its base along the
 * full bottom edge, in the color from the bgColor attribute or from setBgColor.
 */
package com.prinorex.fansjcc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.prinorex.fansjcc.R;

/**
 * 顶点在顶边中点、底边铺满宽度的实心三角形
 */
public class TriangleView extends View {
    public Path trianglePath;
    public Paint fillPaint;

    public TriangleView(Context context) {
        super(context);
        init(context, null);
    }


    public TriangleView(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * The fill color defaults to 0, fully transparent, when the attribute is absent; the path is
     * created once and rebuilt on every draw.
     */
    public final void init(Context context, AttributeSet attrs) {
         fillPaint = new Paint();
         int color =context.obtainStyledAttributes(attrs, R.styleable.TriangleView).getColor(R.styleable.TriangleView_bgColor, 0);
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
        trianglePath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is integer division: a width of 101 gives centerX 50 and a base from 0 to 100.
        float centerX = getWidth() / 2;
        float bottomLeftX = centerX - (getWidth() / 2);
        float bottomRightX = centerX + (getWidth() / 2);
        float bottomY = getHeight();

        trianglePath.reset();
        trianglePath.moveTo(centerX, 0);
        trianglePath.lineTo(bottomLeftX, bottomY);
        trianglePath.lineTo(bottomRightX, bottomY);
        trianglePath.close();

        canvas.drawPath(trianglePath, fillPaint);
    }

    public void setBgColor(int bgColor){
        fillPaint.setColor(bgColor);
        invalidate();
    }
}
