/*
 * Gathers paging, optional filters (product ID, playlet name, group leader name, campaign status)
 * and a query type for a paged campaign query. The constructor sets everything except queryType,
 * which keeps its default unless setQueryType is called.
 */
package com.prinorex.fansjcc.data.request;

public class GetAllCampaignsRequest {

    /**
     * Boxed, so it may be null, unlike pageId and pageSize, which are int and default to 0.
     */
    private Integer campaignStatus;

    private int pageId;
    private int pageSize;

    private Long productId;

    private String playletName;

    /**
     * Stays 1 because the constructor never assigns it; setQueryType is the only way to change it.
     */
    private int queryType = 1;

    private String fansGroupLeaderUserName;

    /**
     * campaignStatus is the last parameter even though it is the first field; the other arguments
     * follow field order.
     */
    public GetAllCampaignsRequest(int pageId, int pageSize, Long productId, String playletName, String fansGroupLeaderUserName, Integer campaignStatus) {
        this.pageId = pageId;
        this.pageSize = pageSize;
        this.productId = productId;
        this.playletName = playletName;
        this.fansGroupLeaderUserName = fansGroupLeaderUserName;
        this.campaignStatus = campaignStatus;
    }

    public Integer getCampaignStatus() {
        return campaignStatus;
    }

    public String getFansGroupLeaderUserName() {
        return fansGroupLeaderUserName;
    }

    public int getPageId() {
        return pageId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPlayletName() {
        return playletName;
    }

    public Long getProductId() {
        return productId;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setCampaignStatus(Integer campaignStatus) {
        this.campaignStatus = campaignStatus;
    }

    public void setFansGroupLeaderUserName(String fansGroupLeaderUserName) {
        this.fansGroupLeaderUserName = fansGroupLeaderUserName;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlayletName(String playletName) {
        this.playletName = playletName;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }
}
