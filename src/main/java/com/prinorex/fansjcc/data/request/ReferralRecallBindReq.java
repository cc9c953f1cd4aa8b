/*
 * Wraps one invite code ID String, set by the constructor and replaceable through the setter.
 */
package com.prinorex.fansjcc.data.request;

public class ReferralRecallBindReq {

    private String inviteCodeId;

    public ReferralRecallBindReq(String inviteCodeId) {
        this.inviteCodeId = inviteCodeId;
    }

    public String getInviteCodeId() {
        return inviteCodeId;
    }

    public void setInviteCodeId(String inviteCodeId) {
        this.inviteCodeId = inviteCodeId;
    }
}
