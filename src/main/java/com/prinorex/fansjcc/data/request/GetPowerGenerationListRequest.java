/*
 * Carries a numeric campaign ID with a page ID and page size for a paged list query. All three are
 * boxed and are set together by the constructor.
 */
package com.prinorex.fansjcc.data.request;

public class GetPowerGenerationListRequest {

    /**
     * A Long here, while GetPGParticipantRequest keeps its campaign ID as a String.
     */
    private Long campaignId;

    private Integer pageId;

    private Integer pageSize;

    public GetPowerGenerationListRequest(Long campaignId, Integer pageId, Integer pageSize) {
        this.campaignId = campaignId;
        this.pageId = pageId;
        this.pageSize = pageSize;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public Integer getPageId() {
        return pageId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
