/*
 * Holds a page ID, a page size and a campaign ID for a paged query on one campaign. All three are
 * set by the constructor and can be changed later with the setters.
 */
package com.prinorex.fansjcc.data.request;

public class GetPGParticipantRequest {
    /**
     * Boxed like pageSize, so null can be passed; nothing here checks for it.
     */
    private Integer pageId;

    private Integer pageSize;  // 每页大小

    private String campaignId;   // 活动ID

    public GetPGParticipantRequest(Integer pageId, Integer pageSize, String campaignId) {
        this.pageId = pageId;
        this.pageSize = pageSize;
        this.campaignId = campaignId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public Integer getPageId() {
        return pageId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
