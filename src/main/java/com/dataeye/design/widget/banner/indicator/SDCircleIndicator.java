package com.dataeye.design.widget.banner.indicator;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.indicator.CircleIndicator;

/**
 * Round dots, one per page, the current page's dot in the selected colour.
 */
public class SDCircleIndicator extends CircleIndicator {

    public SDCircleIndicator(Context context) {
        super(context);
    }

    public SDCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
