package com.dataeye.design.widget.banner.util;

import com.youth.banner.util.BannerUtils;

/**
 * Banner helpers.
 */
public class SDBannerUtils {

    /**
     * Position in the data list of an adapter position (which carries the two extra pages of the
     * infinite loop when isIncrease is true).
     */
    public static int getRealPosition(boolean isIncrease, int position, int realCount) {
        return BannerUtils.getRealPosition(isIncrease, position, realCount);
    }
}
