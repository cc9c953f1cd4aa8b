/*
 * Wraps a scrapbook activity's start and end times as Strings, an Integer status, and the list of
 * per-group ScrapbookActivityInfoItem entries.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class ScrapbookActivityInfoResp {
    /**
     * 活动结束时间
     */
    private String endTime;

    /**
     * 列表
     */
    private List<ScrapbookActivityInfoItem> list;

    /**
     * 活动开始时间
     */
    private String startTime;

    /**
     * 活动状态
     */
    private Integer status;

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns the stored list itself, which is null if setList was never called. There is no
     * empty-list fallback like the one in RecommendFansGroupResponse.getList.
     */
    public List<ScrapbookActivityInfoItem> getList() {
        return list;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setList(List<ScrapbookActivityInfoItem> list) {
        this.list = list;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
