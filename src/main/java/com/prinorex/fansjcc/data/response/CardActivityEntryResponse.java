/*
 * Reports the result of a card activity entry call: activity and actor ids, a binding flag, a
 * nested chance result, a changed flag, a failure reason, order and payment channel, a source type
 * and a success flag. Boolean getters return the raw wrapper, so each flag can be null as well as
 * true or false.
 */
package com.prinorex.fansjcc.data.response;

/**
 * 抽卡活动入口返回体
 */
public class CardActivityEntryResponse {
    private String activityCode;
    private String actorId;
    private Boolean bound;
    /**
     * Null until set, so read counts through a null check.
     */
    private CardActivityChanceResponse chanceResult;
    private Boolean changed;
    /**
     * Stored independently of success; this class does not tie a failure reason to success being
     * false.
     */
    private String failReason;
    private String orderNo;
    private String payChannel;
    private String sourceType;
    /**
     * Boxed Boolean. Unboxing getSuccess() directly throws NullPointerException when it was never
     * set.
     */
    private Boolean success;

    public String getActivityCode() {
        return activityCode;
    }

    public String getActorId() {
        return actorId;
    }

    /**
     * Uses get rather than is for a Boolean, matching the other getters in this class.
     */
    public Boolean getBound() {
        return bound;
    }

    public CardActivityChanceResponse getChanceResult() {
        return chanceResult;
    }

    public Boolean getChanged() {
        return changed;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getSourceType() {
        return sourceType;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public void setBound(Boolean bound) {
        this.bound = bound;
    }

    public void setChanceResult(CardActivityChanceResponse chanceResult) {
        this.chanceResult = chanceResult;
    }

    public void setChanged(Boolean changed) {
        this.changed = changed;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
