/*
 * Immutable paged query for one celebrity's medals: the id, a page index and a page size, all set
 * once in the constructor.
 */
package com.prinorex.fansjcc.data.request;

public class ActorAllMedalRequest {

    private final String celebrityId;
    private final int pageId;
    private final int pageSize;

    /**
     * No range checks, so zero or negative page values are kept as given.
     */
    public ActorAllMedalRequest(String celebrityId, int pageId, int pageSize) {
        this.celebrityId = celebrityId;
        this.pageId = pageId;
        this.pageSize = pageSize;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public int getPageId() {
        return pageId;
    }

    public int getPageSize() {
        return pageSize;
    }
}
