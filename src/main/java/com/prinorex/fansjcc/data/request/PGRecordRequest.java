/*
 * Immutable paged query with an int type code; the three final fields are set once by the
 * constructor and have only getters.
 */
package com.prinorex.fansjcc.data.request;

public class PGRecordRequest {
    private final int pageId;
    private final int pageSize;

    private final int type;

    public PGRecordRequest(int pageId, int pageSize, int type) {
        this.pageId = pageId;
        this.pageSize = pageSize;
        this.type = type;
    }

    public int getPageId() {
        return pageId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getType() {
        return type;
    }
}
