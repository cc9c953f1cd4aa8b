package com.dataeye.design.widget.banner.config;

import com.youth.banner.config.IndicatorConfig;

/** The design library's indicator config: the youth banner's IndicatorConfig under the name the app uses. */
public class SDIndicatorConfig extends IndicatorConfig {

    public static class Margins extends IndicatorConfig.Margins {

        public Margins(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
            super(leftMargin, topMargin, rightMargin, bottomMargin);
        }
    }
}
