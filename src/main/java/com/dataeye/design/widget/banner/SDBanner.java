package com.dataeye.design.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.dataeye.design.widget.banner.adapter.SDBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;

/**
 * The design library's banner: the youth5201314 Banner (ViewPager2 pages, infinite loop, auto
 * loop, indicator) under the name that layouts and callers use. Its auto loop can also switch
 * pages without the scroll animation (isAutoLoop(true, false)).
 */
public class SDBanner<T, BA extends SDBannerAdapter<T, ?>> extends Banner<T, BA> {

    private long mLoopTime = BannerConfig.LOOP_TIME;
    /** Auto loop that jumps to the next page without animation. */
    private boolean mJumpLoop;
    private final Runnable mJumpLoopTask = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            if (count == 0) {
                return;
            }
            setCurrentItem((getCurrentItem() + 1) % count, false);
            postDelayed(this, mLoopTime);
        }
    };

    public SDBanner(Context context) {
        super(context);
    }

    public SDBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public SDBanner<T, BA> setAdapter(BA adapter) {
        super.setAdapter(adapter);
        return this;
    }

    /**
     * @param smoothScroll false: the loop changes pages at once, without the page scroll
     */
    public SDBanner<T, BA> isAutoLoop(boolean autoLoop, boolean smoothScroll) {
        stop();
        isAutoLoop(autoLoop && smoothScroll);
        mJumpLoop = autoLoop && !smoothScroll;
        return this;
    }

    @Override
    public Banner setLoopTime(long loopTime) {
        mLoopTime = loopTime;
        return super.setLoopTime(loopTime);
    }

    @Override
    public Banner start() {
        super.start();
        if (mJumpLoop) {
            removeCallbacks(mJumpLoopTask);
            postDelayed(mJumpLoopTask, mLoopTime);
        }
        return this;
    }

    @Override
    public Banner stop() {
        removeCallbacks(mJumpLoopTask);
        return super.stop();
    }

    /**
     * The pager's current page (adapter position, counting the loop's extra pages).
     */
    public int getCurrentPosition() {
        return getCurrentItem();
    }
}
