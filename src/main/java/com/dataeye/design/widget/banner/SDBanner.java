package com.dataeye.design.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.widget.banner.adapter.SDBannerAdapter;
import com.youth.banner.Banner;

/**
 * The design library's banner: the youth banner (io.github.youth5201314:banner) under the name the app's
 * layouts and code use, plus the auto-loop smooth-scroll switch (attr sd_banner_auto_loop_smooth_scroll) and the
 * current-position getter its callers name.
 */
public class SDBanner<T, BA extends SDBannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends Banner<T, BA> {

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

    /** Auto loop on or off; smoothScroll false makes each loop step jump to the next page without scrolling. */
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
