/*
 * Subclasses the banner library's indicator config and its Margins under the design library's
 * names, and adds no behaviour of its own.
 */
package com.dataeye.design.widget.banner.config;

import com.youth.banner.config.IndicatorConfig;

/**
 * Indicator settings of SDBanner (the banner library's IndicatorConfig).
 */
public class SDIndicatorConfig extends IndicatorConfig {

    public static class Margins extends IndicatorConfig.Margins {

        public Margins(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
            super(leftMargin, topMargin, rightMargin, bottomMargin);
        }
    }
}
