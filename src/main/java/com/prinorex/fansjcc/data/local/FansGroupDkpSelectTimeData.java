/*
 * Pairs a date shown to the user with the date used in requests. With no constructor, both fields
 * stay null until their setters are called.
 */
package com.prinorex.fansjcc.data.local;

/**
 * 星粉群DKP时间筛选数据
 */
public class FansGroupDkpSelectTimeData {
    /**
     * 用于显示的日期
     */
    private String showTime;
    /**
     * 用于请求时的日期
     */
    private String startTime;

    public String getShowTime() {
        return showTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
