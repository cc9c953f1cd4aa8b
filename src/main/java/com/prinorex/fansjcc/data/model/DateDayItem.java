/*
 * Mutable model of a selectable date entry holding a date string, a selected flag, a nullable
 * enabled flag and a year-month label.
 */
package com.prinorex.fansjcc.data.model;

/**
 * 年月列表模型
 *
 */
public class DateDayItem {
    private boolean isSelected;
    private String localDate;
    private Boolean enabled; //是否可用
    /**
     * The constructor leaves this null, and only setYearMonth fills it.
     */
    private String yearMonth;

    /**
     * Enabled is boxed, so null is accepted and kept as is.
     */
    public DateDayItem(boolean isSelected, String localDate, Boolean enabled) {
        this.isSelected = isSelected;
        this.localDate = localDate;
        this.enabled = enabled;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getLocalDate() {
        return localDate;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setLocalDate(String localDate) {
        this.localDate = localDate;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
