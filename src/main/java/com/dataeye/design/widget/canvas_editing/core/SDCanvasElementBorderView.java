/*
 * Draws a dashed rectangle outline inside the view bounds with one reusable stroke paint. Each
 * setter updates that paint and calls invalidate, so the next onDraw uses the new look. The dash
 * setters build a new DashPathEffect because an effect keeps the intervals it was created with.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 元素边框：虚线
 */
public class SDCanvasElementBorderView extends View {
    /**
     * Created in init(), which every constructor calls, so it is never null once construction
     * ends.
     */
    private Paint borderPaint;
    private float dashWidth = 15f; // 虚线宽度
    private float dashGap = 15f;   // 虚线间隔
    private int borderColor = Color.BLACK; // 边框颜色
    private float borderWidth = 2f; // 边框宽度

    public SDCanvasElementBorderView(Context context) {
        super(context);
        init();
    }

    public SDCanvasElementBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SDCanvasElementBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        // 设置虚线路径效果
        float[] dashIntervals = {dashWidth, dashGap};
        // A phase of 0 makes the pattern start with a full dash at the start of the path.
        DashPathEffect dashPathEffect = new DashPathEffect(dashIntervals, 0);
        borderPaint.setPathEffect(dashPathEffect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Strokes are centered on the path, so the rect is inset by half the stroke width to keep
        // the line inside the view. Example: width 2 in a 100x50 view gives (1, 1, 99, 49).
        super.onDraw(canvas);
        // 计算边框矩形
        RectF rect = new RectF(
                borderWidth / 2,
                borderWidth / 2,
                getWidth() - borderWidth / 2,
                getHeight() - borderWidth / 2
        );
        // 绘制虚线矩形
        canvas.drawRect(rect, borderPaint);
    }

    // 设置边框颜色
    public void setBorderColor(int color) {
        this.borderPaint.setColor(color);
        invalidate(); // 重新绘制
    }

    // 设置边框宽度
    public void setBorderWidth(float width) {
        // The field is stored as well as the paint width so that onDraw's inset follows the new
        // stroke.
        this.borderWidth = width;
        this.borderPaint.setStrokeWidth(width);
        invalidate(); // 重新绘制
    }

    // 设置虚线间隔
    public void setDashGap(float gap) {
        // Keeps the current dash length and swaps in an effect that uses the new gap.
        this.dashGap = gap;
        float[] dashIntervals = {dashWidth, gap};
        DashPathEffect dashPathEffect = new DashPathEffect(dashIntervals, 0);
        this.borderPaint.setPathEffect(dashPathEffect);
        invalidate(); // 重新绘制
    }

    // 设置虚线宽度
    public void setDashWidth(float width) {
        // Keeps the current gap and swaps in an effect that uses the new dash length.
        this.dashWidth = width;
        float[] dashIntervals = {width, dashGap};
        DashPathEffect dashPathEffect = new DashPathEffect(dashIntervals, 0);
        this.borderPaint.setPathEffect(dashPathEffect);
        invalidate(); // 重新绘制
    }

}
