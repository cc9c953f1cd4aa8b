/*
 * Mutable model for one calendar day cell, carrying display day text, a date string, an optional
 * image URL, a selected flag, an enabled flag and a toady flag.
 */
package com.prinorex.fansjcc.data.model;

/**
 * 艺人资源日历 - 日期项模型
 */
public class ActorResDateDayItem {
    private String day;
    private boolean isSelected;
    private String localDate;
    /**
     * The constructor does not take this flag, so it stays false until setToady is called.
     */
    private boolean toady;
    /**
     * Boxed Boolean, so null passed to the constructor is stored as is, and unboxing a null value
     * throws NullPointerException.
     */
    private Boolean enabled; //是否可用
    private String imgUrl;
    /**
     * Argument order differs from the field order: day comes third, after localDate, so positional
     * mix-ups between the two strings compile without error.
     */
    public ActorResDateDayItem(boolean isSelected, String localDate, String day, String imgUrl, Boolean enabled) {
        this.isSelected = isSelected;
        this.localDate = localDate;
        this.day = day;
        this.imgUrl = imgUrl;
        this.enabled = enabled;
    }

    public String getDay() {
        return day;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLocalDate() {
        return localDate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isToady() {
        return toady;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLocalDate(String localDate) {
        this.localDate = localDate;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setToady(boolean toady) {
        this.toady = toady;
    }
}
