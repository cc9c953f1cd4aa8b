/*
 * Holds four string values from a starlight limit reply: clearHour, day, starLight and
 * starLightLimit, each with a plain getter and setter.
 */
package com.prinorex.fansjcc.data.response;

public class GetUserStarlightLimitData {

    /**
     * All four fields are text and stay null until set, so a caller comparing starLight with
     * starLightLimit must parse both first.
     */
    private String clearHour;
    private String day;
    private String starLight;
    private String starLightLimit;

    public String getClearHour() {
        return clearHour;
    }

    public String getDay() {
        return day;
    }

    public String getStarLight() {
        return starLight;
    }

    public String getStarLightLimit() {
        return starLightLimit;
    }

    public void setClearHour(String clearHour) {
        this.clearHour = clearHour;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setStarLight(String starLight) {
        this.starLight = starLight;
    }

    public void setStarLightLimit(String starLightLimit) {
        this.starLightLimit = starLightLimit;
    }
}
