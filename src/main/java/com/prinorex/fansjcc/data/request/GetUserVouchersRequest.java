/*
 * Holds paging, a status filter and a user ID for a paged, user-scoped query. It has the same four
 * fields, constructor order and setters as DeliveryListRequest.
 */
package com.prinorex.fansjcc.data.request;

public class GetUserVouchersRequest {

    private Integer pageId;

    private Integer pageSize;

    private Integer status;

    private String userId;

    /**
     * Argument order is pageId, pageSize, status, userId; swapping status and pageSize would still
     * compile, since both are Integer.
     */
    public GetUserVouchersRequest(Integer pageId, Integer pageSize, Integer status, String userId) {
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
