/*
 * Carries three Boolean flags, one each for banner, activity and an overall show state. Because
 * they use the wrapper type, any flag can be null when unset, and unboxing it into boolean without
 * a check throws.
 */
package com.prinorex.fansjcc.data.response;

public class GeneralActivityRedDotResp {
    private Boolean bannerRedDot;
    private Boolean activityRedDot;
    private Boolean showRedDot;

    public Boolean getActivityRedDot() {
        return activityRedDot;
    }

    public Boolean getBannerRedDot() {
        return bannerRedDot;
    }

    public Boolean getShowRedDot() {
        return showRedDot;
    }

    public void setActivityRedDot(Boolean activityRedDot) {
        this.activityRedDot = activityRedDot;
    }

    public void setBannerRedDot(Boolean bannerRedDot) {
        this.bannerRedDot = bannerRedDot;
    }

    public void setShowRedDot(Boolean showRedDot) {
        this.showRedDot = showRedDot;
    }
}
