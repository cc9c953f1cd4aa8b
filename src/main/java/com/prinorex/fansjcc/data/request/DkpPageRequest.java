package com.prinorex.fansjcc.data.request;

/**
 * A page of the user's DKP records (getUserDkpPage).
 */
public class DkpPageRequest {
    private final int pageSize;
    private final int pageId;

    public DkpPageRequest(int pageSize, int pageId) {
        this.pageSize = pageSize;
        this.pageId = pageId;
    }
}
