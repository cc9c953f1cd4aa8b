/*
 * Holds a monthly usage quota as a plain mutable bean. Both values are Integer wrappers that read
 * null until set, and nothing here checks one value against the other.
 */
package com.prinorex.fansjcc.data.response;

public class PortraitSegmentQuotaResp {

    /**
     * monthLimit 每月次数上限
     * remainCount 本月剩余次数
     */

    private Integer monthLimit;
    private Integer remainCount;

    public Integer getMonthLimit() {
        return monthLimit;
    }

    public Integer getRemainCount() {
        return remainCount;
    }

    public void setMonthLimit(Integer monthLimit) {
        this.monthLimit = monthLimit;
    }

    public void setRemainCount(Integer remainCount) {
        this.remainCount = remainCount;
    }
}
