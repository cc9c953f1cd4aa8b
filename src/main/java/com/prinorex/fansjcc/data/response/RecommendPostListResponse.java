/*
 * Holds one page of PostItemResponse items together with a hasMore flag and a nextCursor string,
 * and stores each exactly as set, with no checks.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class RecommendPostListResponse {
    /**
     * hasMore is a Boolean wrapper, so it can be null as well as true or false.
     */
    private Boolean hasMore;
    private List<PostItemResponse> items;
    private String nextCursor;

    public Boolean getHasMore() {
        return hasMore;
    }

    public List<PostItemResponse> getItems() {
        return items;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setItems(List<PostItemResponse> items) {
        this.items = items;
    }

    public void setNextCursor(String nextCursor) {
        this.nextCursor = nextCursor;
    }
}
