package com.prinorex.fansjcc.pagedata;

/**
 * 分页信息（接口返回的 pageInfo）
 * Callers name the page number page, pageStart and pageId, and the total total and totalCount:
 * one field each.
 */
public class PageInfo {
    private int pageId;
    private int pageSize;
    private int total;

    public int getPageId() {
        return pageId;
    }

    public int getPage() {
        return pageId;
    }

    public void setPage(int page) {
        this.pageId = page;
    }

    public void setPageStart(int pageStart) {
        this.pageId = pageStart;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public int total() {
        return total;
    }

    public int getTotalCount() {
        return total;
    }
}
