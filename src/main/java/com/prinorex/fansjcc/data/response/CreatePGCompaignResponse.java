package com.prinorex.fansjcc.data.response;

/** The campaign that createPowerGenerationCampaign created. */
public class CreatePGCompaignResponse {

    private Long campaignId;

    public Long getCampaignId() {
        return campaignId;
    }
}
