/*
 * Carries a result address together with a monthly limit and a remaining count, all null until
 * set.
 */
package com.prinorex.fansjcc.data.response;

public class SegmentPortraitResp {

    private Integer monthLimit;

    /**
     * Boxed Integer, so null means unset rather than zero; check for null before treating the
     * count as exhausted.
     */
    private Integer remainCount;

    private String resultUrl;

    public Integer getMonthLimit() {
        return monthLimit;
    }

    public Integer getRemainCount() {
        return remainCount;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public void setMonthLimit(Integer monthLimit) {
        this.monthLimit = monthLimit;
    }

    public void setRemainCount(Integer remainCount) {
        this.remainCount = remainCount;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }
}
