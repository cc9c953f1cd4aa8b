package com.dataeye.design.widget.banner.indicator;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Base of SDBanner indicators: holds the indicator config and paint that subclasses draw with.
 */
public class SDBaseIndicator extends BaseIndicator {

    public SDBaseIndicator(Context context) {
        super(context);
    }

    public SDBaseIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDBaseIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
