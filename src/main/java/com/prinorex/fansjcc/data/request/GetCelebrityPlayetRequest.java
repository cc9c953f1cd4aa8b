/*
 * Immutable paged query keyed by a celebrity ID. The celebrity ID, page ID and page size are
 * final, set once in the constructor, and can only be read afterwards.
 */
package com.prinorex.fansjcc.data.request;

public class GetCelebrityPlayetRequest {

    private final String celebrityId;

    private final int pageId;

    private final int pageSize;

    public GetCelebrityPlayetRequest(String celebrityId, int pageId, int pageSize) {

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
