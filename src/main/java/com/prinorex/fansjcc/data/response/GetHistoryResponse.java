/*
 * Holds two independent string lists, hotSearchHistory and searchHistory. The getters return the
 * stored lists themselves and the setters keep the caller's references, so either list can be null
 * or shared.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class GetHistoryResponse {

    private List<String> hotSearchHistory;
    private List<String> searchHistory;

    public List<String> getHotSearchHistory() {
        return hotSearchHistory;
    }

    public List<String> getSearchHistory() {
        return searchHistory;
    }

    public void setHotSearchHistory(List<String> hotSearchHistory) {
        this.hotSearchHistory = hotSearchHistory;
    }

    public void setSearchHistory(List<String> searchHistory) {
        this.searchHistory = searchHistory;
    }

}
