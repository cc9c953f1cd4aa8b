/*
 * LinearLayout with rounded corners and size limits, handled through an SDLayoutHelper created in
 * each constructor. Corner radii are read from XML in init and passed to the helper. Drawing is
 * wrapped by the helper's pre and post hooks. Measuring runs in two steps: helper-adjusted specs
 * first, then a re-measure only if the helper's minimum-size handling changes a spec. The public
 * setters forward to the helper, which is the only field.
 */
package com.dataeye.design.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dataeye.design.R;
import com.dataeye.design.helper.SDLayoutHelper;

public class SDLinearLayout extends LinearLayout implements SDLayout {

    private SDLayoutHelper mHelper;

    public SDLinearLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SDLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SDLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The helper is created first because the setRadius call at the end of init forwards to it.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mHelper = new SDLayoutHelper(context, attrs, defStyleAttr, this);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SDLinearLayout, 0, 0);
        int leftTop = -1, leftBottom = -1, rightBottom = -1, rightTop = -1, radius = 0;
        int indexCount = ta.getIndexCount();
        // Only the attributes present in XML are visited. Any corner not given explicitly stays
        // -1.
        for (int i = 0; i < indexCount; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.SDLinearLayout_sd_radius) {
                radius = ta.getDimensionPixelSize(attr, radius);
            } else if (attr == R.styleable.SDLinearLayout_sd_radius_left_top) {
                leftTop = ta.getDimensionPixelSize(attr, leftTop);
            } else if (attr == R.styleable.SDLinearLayout_sd_radius_right_top) {
                rightTop = ta.getDimensionPixelSize(attr, rightTop);
            } else if (attr == R.styleable.SDLinearLayout_sd_radius_left_bottom) {
                leftBottom = ta.getDimensionPixelSize(attr, leftBottom);
            } else if (attr == R.styleable.SDLinearLayout_sd_radius_right_bottom) {
                rightBottom = ta.getDimensionPixelSize(attr, rightBottom);
            }
        }
        ta.recycle();
        // Per-corner values win and -1 falls back to sd_radius. Example: sd_radius 12px with
        // sd_radius_right_bottom 4px gives 12, 12, 12, 4.
        setRadius(leftTop < 0 ? radius : leftTop,
                rightTop < 0 ? radius : rightTop,
                leftBottom < 0 ? radius : leftBottom,
                rightBottom < 0 ? radius : rightBottom);
    }
    /**
     * Adds nothing to LinearLayout's child drawing; the corner work happens in draw.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        // The helper runs before and after the whole view is drawn, so both background and
        // children fall between its two calls.
        mHelper.drawPre(canvas);
        super.draw(canvas);
        mHelper.drawAfter(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
        int tempWidthMeasureSpec = mHelper.getMeasuredWidthSpec(widthMeasureSpec);
        int tempHeightMeasureSpec = mHelper.getMeasuredHeightSpec(heightMeasureSpec);

        // The first pass measures children against the helper's width and height limits.
        super.onMeasure(tempWidthMeasureSpec, tempHeightMeasureSpec);

        int realWidthMeasureSpec = mHelper.handleMiniWidth(tempWidthMeasureSpec, getMeasuredWidth());
        int realHeightMeasureSpec = mHelper.handleMiniHeight(tempHeightMeasureSpec, getMeasuredHeight());

        // A second measure runs only when the minimum-size handling has altered one of the specs.
        if (tempWidthMeasureSpec != realWidthMeasureSpec || tempHeightMeasureSpec != realHeightMeasureSpec) {
            super.onMeasure(realWidthMeasureSpec, realHeightMeasureSpec);
        }
    }

    @Override
    public boolean setHeightLimit(int heightLimit) {
        return mHelper.setHeightLimit(heightLimit);
    }

    @Override
    public void setRadius(int radius) {
        mHelper.setRadius(radius);
    }

    @Override
    public boolean setWidthLimit(int widthLimit) {
        return mHelper.setWidthLimit(widthLimit);
    }

    @Override
    public void setRadius(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        mHelper.setRadius(leftTop, rightTop, leftBottom, rightBottom);
    }



}
