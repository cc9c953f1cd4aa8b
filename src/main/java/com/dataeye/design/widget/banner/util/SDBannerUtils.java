package com.dataeye.design.widget.banner.util;

import com.youth.banner.util.BannerUtils;

/** The design library's banner helpers: the youth banner's BannerUtils. */
public class SDBannerUtils {

    /** The data position for a pager position, given whether the banner loops infinitely. */
    public static int getRealPosition(boolean isIncrease, int position, int realCount) {
        return BannerUtils.getRealPosition(isIncrease, position, realCount);
    }
}
