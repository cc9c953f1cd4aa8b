/*
 * Caps a LinearLayout's height at an optional pixel limit, read from the maxHeight attribute or
 * set in code. When the parent offers more height than the limit, onMeasure passes LinearLayout an
 * AT_MOST spec of that limit; all other measuring and layout is LinearLayout's own.
 */
package com.dataeye.design.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dataeye.design.R;

/**
 * @description: 带最大高度限制的线性布局
 */
public class MaxHeightLinearLayout extends LinearLayout {
    /**
     * Limit in px, where 0 or less means no cap. The context-only constructor skips init, so a
     * view built that way starts uncapped until setMaxHeight is called.
     */
    private int maxHeight;

    public MaxHeightLinearLayout(Context context) {
        super(context);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearLayout);
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightLinearLayout_maxHeight, 0);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeightLocal = View.MeasureSpec.getSize(heightMeasureSpec);
        int newHeightMeasureSpec = heightMeasureSpec;
        
        // Example: if the parent offers EXACTLY 800 and maxHeight is 500, the spec becomes AT_MOST
        // 500, so the mode changes too. An offer of 400 passes through with its mode unchanged.
        if (maxHeight > 0 && maxHeightLocal > maxHeight) {
            newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }
}
