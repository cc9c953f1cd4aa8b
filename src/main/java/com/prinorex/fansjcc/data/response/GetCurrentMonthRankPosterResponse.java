/*
 * Holds rank poster URLs in three variants: a general pair, a male pair and a female pair, each
 * made of a poster URL and an applet URL. It also holds an isShow flag, and every member only
 * stores or returns its field.
 */
package com.prinorex.fansjcc.data.response;

public class GetCurrentMonthRankPosterResponse {

    private String rankPosterAppletUrl;
    private String posterUrl;
    private String maleRankPosterAppletUrl;
    private String femaleRankPosterAppletUrl;
    private String maleRankPosterUrl;
    private String femaleRankPosterUrl;
    /**
     * isShow is a Boolean wrapper, so isIsShow() returns null until set, and unboxing it in a
     * condition such as if (r.isIsShow()) then throws NullPointerException.
     */
    private Boolean isShow;

    public String getFemaleRankPosterAppletUrl() {
        return femaleRankPosterAppletUrl;
    }

    public String getFemaleRankPosterUrl() {
        return femaleRankPosterUrl;
    }

    public String getMaleRankPosterAppletUrl() {
        return maleRankPosterAppletUrl;
    }

    public String getMaleRankPosterUrl() {
        return maleRankPosterUrl;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getRankPosterAppletUrl() {
        return rankPosterAppletUrl;
    }

    public Boolean isIsShow() {
        return isShow;
    }

    public void setFemaleRankPosterAppletUrl(String femaleRankPosterAppletUrl) {
        this.femaleRankPosterAppletUrl = femaleRankPosterAppletUrl;
    }

    public void setFemaleRankPosterUrl(String femaleRankPosterUrl) {
        this.femaleRankPosterUrl = femaleRankPosterUrl;
    }

    public void setIsShow(Boolean show) {
        isShow = show;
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
}
