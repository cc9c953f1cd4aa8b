/*
 * Holds paging, a celebrity ID, a sort value and two boolean flags for a paged post query. It can
 * be built empty and filled with setters, or built in one step with the six-argument constructor.
 */
package com.prinorex.fansjcc.data.request;

public class FanDomPostRequest {

    private int pageId;

    private int pageSize;

    private String celebrityId;

    private int sort;

    private boolean featured;

    private boolean blocked;

    /**
     * With this constructor the ints start at 0, the flags at false and celebrityId at null, so a
     * sort that is never set reads as 0 rather than as missing.
     */
    public FanDomPostRequest() {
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

    public int getSort() {
        return sort;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Argument order matches field order, with featured before blocked.
     */
    public FanDomPostRequest(int pageId, int pageSize, String celebrityId, int sort, boolean featured, boolean blocked) {
        this.pageId = pageId;
        this.pageSize = pageSize;
        this.celebrityId = celebrityId;
        this.sort = sort;
        this.featured = featured;
        this.blocked = blocked;
    }
}
