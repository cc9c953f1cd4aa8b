/*
 * Holds three lists for one screen response: banners, plus activity config entries kept apart as
 * latest and history. Each setter stores the given list reference and each getter returns it, so a
 * list that was never set comes back as null.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class GeneralActivityHomeResp {
    /**
     * Starts null until set, and no getter substitutes an empty list.
     */
    private List<AppBannerListResp> banners;
    private List<GeneralActivityConfigVO> latestActivities;
    private List<GeneralActivityConfigVO> historyActivities;

    public List<AppBannerListResp> getBanners() {
        return banners;
    }

    public List<GeneralActivityConfigVO> getHistoryActivities() {
        return historyActivities;
    }

    public List<GeneralActivityConfigVO> getLatestActivities() {
        return latestActivities;
    }

    public void setBanners(List<AppBannerListResp> banners) {
        this.banners = banners;
    }

    public void setHistoryActivities(List<GeneralActivityConfigVO> historyActivities) {
        this.historyActivities = historyActivities;
    }

    public void setLatestActivities(List<GeneralActivityConfigVO> latestActivities) {
        this.latestActivities = latestActivities;
    }
}
