package com.prinorex.fansjcc.data.response;

/** The current user's membership of a fans group (1: member). */
public class MyFansGroupStatusResp {

    private Integer memberStatus;

    public Integer getMemberStatus() {
        return memberStatus;
    }
}
