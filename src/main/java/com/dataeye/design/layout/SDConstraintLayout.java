/*
 * ConstraintLayout with rounded corners and width and height limits, all delegated to an
 * SDLayoutHelper built in every constructor. init reads the corner radii from XML and pushes them
 * to the helper. draw lets the helper act before and after normal drawing. onMeasure asks the
 * helper for adjusted specs, measures, lets the helper apply minimum sizes, and re-measures only
 * if a spec changed. The SDLayout setters forward to the same helper, and the view keeps no state
 * besides it.
 */
package com.dataeye.design.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dataeye.design.R;
import com.dataeye.design.helper.SDLayoutHelper;

/**
 * @description: 基于ConstraintLayout的自定义布局，支持圆角、高度限制等特性
 */
public class SDConstraintLayout extends ConstraintLayout implements SDLayout {

    private SDLayoutHelper mHelper;

    public SDConstraintLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SDConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SDConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public SDConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The helper has to exist before setRadius runs at the end of init, because that setter
     * forwards to it.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mHelper = new SDLayoutHelper(context, attrs, defStyleAttr, this);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SDConstraintLayout, 0, 0);
        int leftTop = -1, leftBottom = -1, rightBottom = -1, rightTop = -1, radius = 0;
        int indexCount = ta.getIndexCount();
        // getIndexCount and getIndex visit only the attributes actually set, so an unset corner
        // keeps its -1 sentinel.
        for (int i = 0; i < indexCount; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.SDConstraintLayout_sd_radius) {
                radius = ta.getDimensionPixelSize(attr, radius);
            } else if (attr == R.styleable.SDConstraintLayout_sd_radius_left_top) {
                leftTop = ta.getDimensionPixelSize(attr, leftTop);
            } else if (attr == R.styleable.SDConstraintLayout_sd_radius_right_top) {
                rightTop = ta.getDimensionPixelSize(attr, rightTop);
            } else if (attr == R.styleable.SDConstraintLayout_sd_radius_left_bottom) {
                leftBottom = ta.getDimensionPixelSize(attr, leftBottom);
            } else if (attr == R.styleable.SDConstraintLayout_sd_radius_right_bottom) {
                rightBottom = ta.getDimensionPixelSize(attr, rightBottom);
            }
        }
        ta.recycle();
        // A corner left at -1 falls back to sd_radius, while an explicit 0 is kept. Example:
        // sd_radius 8px with sd_radius_left_top 0 gives corners 0, 8, 8, 8.
        setRadius(leftTop < 0 ? radius : leftTop,
                rightTop < 0 ? radius : rightTop,
                leftBottom < 0 ? radius : leftBottom,
                rightBottom < 0 ? radius : rightBottom);
    }

    @Override
    public void draw(Canvas canvas) {
        // drawPre and drawAfter bracket super.draw. This lets the helper prepare the canvas before
        // the background and children are drawn and finish after them.
        mHelper.drawPre(canvas);
        super.draw(canvas);
        mHelper.drawAfter(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int tempWidthMeasureSpec = mHelper.getMeasuredWidthSpec(widthMeasureSpec);
        int tempHeightMeasureSpec = mHelper.getMeasuredHeightSpec(heightMeasureSpec);

        super.onMeasure(tempWidthMeasureSpec, tempHeightMeasureSpec);

        // The sizes from the first pass go to the helper, which may return new specs to enforce a
        // minimum width or height.
        int realWidthMeasureSpec = mHelper.handleMiniWidth(tempWidthMeasureSpec, getMeasuredWidth());
        int realHeightMeasureSpec = mHelper.handleMiniHeight(tempHeightMeasureSpec, getMeasuredHeight());

        // Comparing the specs skips the second, costly measure pass when the helper changed
        // nothing.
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
