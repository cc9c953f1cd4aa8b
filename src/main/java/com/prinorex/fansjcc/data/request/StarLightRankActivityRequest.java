/*
 * Pairs a list of celebrity ids with a month rank id for a rank activity request. The list is
 * stored and returned as the same reference, without copying.
 */
package com.prinorex.fansjcc.data.request;

import java.util.List;

public class StarLightRankActivityRequest {
    private List<String> celebrityIds;
    private String monthRankId;

    public List<String> getCelebrityIds() {
        return celebrityIds;
    }

    public String getMonthRankId() {
        return monthRankId;
    }

    public void setCelebrityIds(List<String> celebrityIds) {
        this.celebrityIds = celebrityIds;
    }

    public void setMonthRankId(String monthRankId) {
        this.monthRankId = monthRankId;
    }
}
