/*
 * Carries a list of formatted date strings and one latestDate string as a mutable bean; nothing
 * here checks that latestDate appears in formattedDates or that the list is ordered.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class GetGroupDkpRankDateResponse {

    private List<String> formattedDates;

    public List<String> getFormattedDates() {
        return formattedDates;
    }

    private String latestDate;

    public String getLatestDate() {
        return latestDate;
    }

    public void setFormattedDates(List<String> formattedDates) {
        this.formattedDates = formattedDates;
    }

    public void setLatestDate(String latestDate) {
        this.latestDate = latestDate;
    }

}
