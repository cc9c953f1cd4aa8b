/*
 * Carries the name of the short drama whose plus button was tapped. It is set in the constructor
 * and can be replaced through the setter.
 */
package com.prinorex.fansjcc.data.local;

/**
 * 春节任务
 */
public class SpringFestivalTaskParams {
    /**
     * 点击"+"的短剧名称
     */
    private String shortDramaName;

    public SpringFestivalTaskParams(String shortDramaName) {
        this.shortDramaName = shortDramaName;
    }

    public String getShortDramaName() {
        return shortDramaName;
    }

    public void setShortDramaName(String shortDramaName) {
        this.shortDramaName = shortDramaName;
    }
}
