/*
 * Pairs a group ID with an Integer dkp value. It can be built empty and filled by the setters, or
 * built with both values at once.
 */
package com.prinorex.fansjcc.data.request;

public class ScrapbookDonateReq {

    private Long groupId;

    private Integer dkp;

    public ScrapbookDonateReq() {
    }

    public Integer getDkp() {
        return dkp;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setDkp(Integer dkp) {
        this.dkp = dkp;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    /**
     * Argument order is groupId, then dkp.
     */
    public ScrapbookDonateReq(Long groupId, Integer dkp) {
        this.groupId = groupId;
        this.dkp = dkp;
    }
}
