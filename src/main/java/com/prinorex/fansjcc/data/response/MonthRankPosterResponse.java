/*
 * Carries poster links for a ranking, split into general, male and female variants, each in a
 * plain and an applet form, plus a show flag. Fields are independent and read back exactly as set.
 */
package com.prinorex.fansjcc.data.response;

public class MonthRankPosterResponse {
    private String femaleRankPosterAppletUrl;
    private String femaleRankPosterUrl;
    /**
     * isShow is a Boolean with three states: null, true and false. Its accessors are getShow and
     * setShow, so bean introspection names the property show, while field-based mapping uses
     * isShow.
     */
    private Boolean isShow;
    private String maleRankPosterAppletUrl;
    private String maleRankPosterUrl;
    /**
     * URL fields are plain strings with no format check. Any of them may be null while others are
     * set.
     */
    private String posterUrl;
    private String rankPosterAppletUrl;

    public String getFemaleRankPosterAppletUrl() {
        return this.femaleRankPosterAppletUrl;
    }

    public String getFemaleRankPosterUrl() {
        return this.femaleRankPosterUrl;
    }

    public String getMaleRankPosterAppletUrl() {
        return this.maleRankPosterAppletUrl;
    }

    public String getMaleRankPosterUrl() {
        return this.maleRankPosterUrl;
    }

    public String getPosterUrl() {
        return this.posterUrl;
    }

    public String getRankPosterAppletUrl() {
        return this.rankPosterAppletUrl;
    }

    /**
     * Boolean.TRUE.equals(getShow()) treats null like false without risking a NullPointerException
     * from unboxing.
     */
    public Boolean getShow() {
        return this.isShow;
    }

    public void setFemaleRankPosterAppletUrl(String femaleRankPosterAppletUrl) {
        this.femaleRankPosterAppletUrl = femaleRankPosterAppletUrl;
    }

    public void setFemaleRankPosterUrl(String femaleRankPosterUrl) {
        this.femaleRankPosterUrl = femaleRankPosterUrl;
    }

    public void setMaleRankPosterAppletUrl(String maleRankPosterAppletUrl) {
        this.maleRankPosterAppletUrl = maleRankPosterAppletUrl;
    }

    public void setMaleRankPosterUrl(String maleRankPosterUrl) {
        this.maleRankPosterUrl = maleRankPosterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setRankPosterAppletUrl(String rankPosterAppletUrl) {
        this.rankPosterAppletUrl = rankPosterAppletUrl;
    }

    public void setShow(Boolean isShow) {
        this.isShow = isShow;
    }
}
