/*
 * Carries popup settings as six separate fields with no constructor, so every field stays null
 * until its setter runs.
 */
package com.prinorex.fansjcc.data.response;

public class ClearStarLightPopupResponse {
    /**
     * clearHour and day are kept as text, so callers must parse them before doing any time
     * arithmetic.
     */
    private String clearHour;
    private String day;
    private Integer membershipType;
    private Integer popupStatus;
    /**
     * starLightLimit and starLightTop are strings, not numbers. Compared as text, "9" sorts after
     * "10", so parse them before ordering.
     */
    private String starLightLimit;
    private String starLightTop;

    public String getClearHour() {
        return clearHour;
    }

    public String getDay() {
        return day;
    }

    public Integer getMembershipType() {
        return membershipType;
    }

    public Integer getPopupStatus() {
        return popupStatus;
    }

    public String getStarLightLimit() {
        return starLightLimit;
    }

    public String getStarLightTop() {
        return starLightTop;
    }

    public void setClearHour(String clearHour) {
        this.clearHour = clearHour;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setMembershipType(Integer membershipType) {
        this.membershipType = membershipType;
    }

    public void setPopupStatus(Integer popupStatus) {
        this.popupStatus = popupStatus;
    }

    public void setStarLightLimit(String starLightLimit) {
        this.starLightLimit = starLightLimit;
    }

    public void setStarLightTop(String starLightTop) {
        this.starLightTop = starLightTop;
    }
}
