/*
 * Immutable entry for a year-month list: a preformatted yearMonth label next to its numeric year
 * and month, all fixed at construction with no setters.
 */
package com.prinorex.fansjcc.data.model;

/**
 * 艺人资源日历 - 年月列表模型
 *
 */
public class ActorResCalendarMonth {
    /**
     * The label is stored apart from year and month, and nothing here checks that it agrees with
     * them.
     */
    private final String yearMonth;
    private final Integer year;
    private final Integer month;

    public ActorResCalendarMonth(String yearMonth, Integer year, Integer month) {
        this.yearMonth = yearMonth;
        this.year = year;
        this.month = month;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getYear() {
        return year;
    }

    public String getYearMonth() {
        return yearMonth;
    }
}
