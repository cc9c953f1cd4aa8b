/*
 * Holds a campaign id and a supportDkp string. Both fields are final, are set once in the
 * constructor and have getters only.
 */
package com.prinorex.fansjcc.data.request;

public class SupportDKPRequest {
    private final String campaignId;
    private final String supportDkp;

    public SupportDKPRequest(String campaignId, String supportDkp) {
        this.campaignId = campaignId;
        this.supportDkp = supportDkp;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getSupportDkp() {
        return supportDkp;
    }
}
