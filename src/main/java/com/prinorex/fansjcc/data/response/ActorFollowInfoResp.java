/*
 * Carries an actor's follow state, check-in state and consecutive check-in day count through plain
 * getters and setters.
 */
package com.prinorex.fansjcc.data.response;

public class ActorFollowInfoResp {
    /**
     * ActorInfoResponse has the same field but maps null to 0. This getter returns null when the
     * value is unset.
     */
    private Integer alreadyCheckInFlag;
    private Integer alreadyFollowFlag;
    private Integer continueCheckinDays;

    public Integer getAlreadyCheckInFlag() {
        return alreadyCheckInFlag;
    }

    public Integer getAlreadyFollowFlag() {
        return alreadyFollowFlag;
    }

    public Integer getContinueCheckinDays() {
        return continueCheckinDays;
    }

    public void setAlreadyCheckInFlag(Integer alreadyCheckInFlag) {
        this.alreadyCheckInFlag = alreadyCheckInFlag;
    }

    public void setAlreadyFollowFlag(Integer alreadyFollowFlag) {
        this.alreadyFollowFlag = alreadyFollowFlag;
    }

    public void setContinueCheckinDays(Integer continueCheckinDays) {
        this.continueCheckinDays = continueCheckinDays;
    }
}
