/*
 * Holds paging, a status filter and a user ID for a paged query. The four-argument constructor
 * fills every field, and the setters change single fields on an existing instance, for example
 * moving pageId from 1 to 2 to get the next page.
 */
package com.prinorex.fansjcc.data.request;

public class DeliveryListRequest {
    /**
     * Boxed Integer, so a setter may put null here; no range is checked in this class.
     */
    private Integer pageId;

    private Integer pageSize;

    private Integer status;

    private String userId;

    public DeliveryListRequest(Integer pageId, Integer pageSize, Integer status, String userId) {
        this.pageId = pageId;
        this.pageSize = pageSize;
        this.status = status;
        this.userId = userId;
    }

    public Integer getPageId() {
        return pageId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
