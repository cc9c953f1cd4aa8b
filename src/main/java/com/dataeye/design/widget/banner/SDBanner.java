package com.dataeye.design.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.dataeye.design.widget.banner.adapter.SDBannerAdapter;
import com.youth.banner.Banner;

/**
 * The design library's banner: the youth5201314 Banner (ViewPager2 pages, infinite loop, auto
 * loop, indicator) under the name that layouts and callers use.
 */
public class SDBanner<T, BA extends SDBannerAdapter<T, ?>> extends Banner<T, BA> {

    public SDBanner(Context context) {
        super(context);
    }

    public SDBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
