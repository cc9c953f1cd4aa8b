package com.dataeye.design.widget.banner.indicator;

import android.content.Context;

import com.youth.banner.indicator.CircleIndicator;

/** The design library's circle indicator: the youth banner's CircleIndicator. */
public class SDCircleIndicator extends CircleIndicator {

    public SDCircleIndicator(Context context) {
        super(context);
    }
}
