/*
 * Holds int paging values and a String key for a paged item query.
 */
package com.prinorex.fansjcc.data.request;

public class EletricityItemRequest {
    private int pageSize; // 分页大小

    private int pageId; // 页面 ID

    private String key;

    /**
     * Arguments run pageId then pageSize, the reverse of the field order; assignment is by name,
     * so new EletricityItemRequest(2, 20, k) means page 2 with a page size of 20.
     */
    public EletricityItemRequest(int pageId, int pageSize, String key) {
        this.pageSize = pageSize;
        this.pageId = pageId;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public int getPageId() {
        return pageId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
