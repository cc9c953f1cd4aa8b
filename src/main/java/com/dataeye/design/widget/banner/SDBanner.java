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

    private boolean loopSmoothScroll = true;

    public SDBanner(Context context) {
        super(context);
    }

    public SDBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** As Banner's, returning this banner so a chain can go on to isAutoLoop(loop, smoothScroll). */
    @Override
    public SDBanner<T, BA> setAdapter(BA adapter) {
        super.setAdapter(adapter);
        return this;
    }

    /** Auto loop on or off; smoothScroll false (attr sd_banner_auto_loop_smooth_scroll) makes each loop step jump to the next page. */
    public Banner isAutoLoop(boolean isAutoLoop, boolean smoothScroll) {
        this.loopSmoothScroll = smoothScroll;
        return isAutoLoop(isAutoLoop);
    }

    /** The auto-loop task moves pages through this one-argument form. */
    @Override
    public Banner setCurrentItem(int position) {
        return setCurrentItem(position, loopSmoothScroll);
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }
}
