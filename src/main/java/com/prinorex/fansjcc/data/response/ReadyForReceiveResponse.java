/*
 * Holds a list of Long DKP values, a Boolean claimed flag and a single Long value, each read and
 * written only through plain getters and setters.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class ReadyForReceiveResponse {
    private List<Long> dkpList;
    private Boolean isClaimed;
    private Long value;

    public List<Long> getDkpList() {
        return dkpList;
    }

    public Long getValue() {
        return value;
    }

    /**
     * Because the field is a Boolean wrapper, this returns null if the flag was never set, and
     * unboxing that null in a condition throws NullPointerException.
     */
    public Boolean isIsClaimed() {
        return isClaimed;
    }

    public void setDkpList(List<Long> dkpList) {
        this.dkpList = dkpList;
    }

    public void setIsClaimed(Boolean isClaimed) {
        this.isClaimed = isClaimed;
    }

    public void setValue(Long value) {
        this.value = value;
    }
}
