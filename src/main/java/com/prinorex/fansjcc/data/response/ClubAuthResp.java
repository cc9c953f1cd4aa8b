package com.prinorex.fansjcc.data.response;

/** The current user's standing in an actor's fans club. */
public class ClubAuthResp {

    private Integer role;
    private Integer offAccount;
    private Boolean hasNewMsg;

    public Integer getRole() {
        return role;
    }

    public Integer getOffAccount() {
        return offAccount;
    }

    public Boolean isHasNewMsg() {
        return hasNewMsg;
    }
}
