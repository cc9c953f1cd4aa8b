/*
 * Holds three display strings for the fans' contribution page: a title for today, a content line
 * for today and a value for the current month. The constructor fills all three fields. Setters let
 * each one be replaced on its own, so holders of the same instance see every change.
 */
package com.prinorex.fansjcc.data.local;

/**
 * 粉丝及我的贡献页面，今日贡献Title的title，content，monthValueData数据（包含title和months数据）
 */
public class FanContributionTodayData {
    /**
     * 今日贡献title
     */
    private String todayTitle;

    /**
     * 今日贡献（x月x日贡献）
     */
    private String todayContent;
    /**
     * 本月数据下的value数据
     */
    private String monthDataValue;

    public FanContributionTodayData(String todayTitle, String todayContent, String monthDataValue) {
        this.todayTitle = todayTitle;
        this.todayContent = todayContent;
        this.monthDataValue = monthDataValue;
    }

    public String getMonthDataValue() {
        return monthDataValue;
    }

    public String getTodayContent() {
        return todayContent;
    }

    public String getTodayTitle() {
        return todayTitle;
    }

    public void setMonthDataValue(String monthDataValue) {
        this.monthDataValue = monthDataValue;
    }

    public void setTodayContent(String todayContent) {
        this.todayContent = todayContent;
    }

    public void setTodayTitle(String todayTitle) {
        this.todayTitle = todayTitle;
    }
}
