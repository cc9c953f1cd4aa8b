/*
 * Serializable, mutable pair of a product id and a campaign status code.
 */
package com.prinorex.fansjcc.data.params;

import java.io.Serializable;

public class AllCreatorTabParams implements Serializable {
    private Long productId;
    /**
     * Both fields are boxed, so either may be null, and this class defines no status values.
     */
    private Integer campaignStatus;

    public AllCreatorTabParams(Long productId, Integer campaignStatus) {
        this.productId = productId;
        this.campaignStatus = campaignStatus;
    }

    public Integer getCampaignStatus() {
        return campaignStatus;
    }

    public Long getProductId() {
        return productId;
    }

    public void setCampaignStatus(Integer campaignStatus) {
        this.campaignStatus = campaignStatus;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }
}
