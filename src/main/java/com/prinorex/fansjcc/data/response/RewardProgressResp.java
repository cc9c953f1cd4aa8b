/*
 * Holds one reward entry, identified by dayIndex, with its Long amount, description and type, and
 * three Boolean claim flags: alreadyClaim, canClaim and todayAlreadyClaim.
 */
package com.prinorex.fansjcc.data.response;

public class RewardProgressResp {
    /**
     * All three claim flags are wrappers and may be null. Their getters use the is prefix but
     * still return Boolean, and the class does not keep the three flags consistent with each
     * other.
     */
    private Boolean alreadyClaim;
    private Boolean canClaim;
    private Integer dayIndex;
    /**
     * rewardAmount is a Long, and rewardType is a free String with no allowed values defined here.
     */
    private Long rewardAmount;
    private String rewardDesc;
    private String rewardType;
    private Boolean todayAlreadyClaim;

    public Integer getDayIndex() {
        return dayIndex;
    }

    public Long getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public String getRewardType() {
        return rewardType;
    }

    /**
     * Returns a Boolean, so a null value throws NullPointerException if it is unboxed directly in
     * an if condition.
     */
    public Boolean isAlreadyClaim() {
        return alreadyClaim;
    }

    public Boolean isCanClaim() {
        return canClaim;
    }

    public Boolean isTodayAlreadyClaim() {
        return todayAlreadyClaim;
    }

    public void setAlreadyClaim(Boolean alreadyClaim) {
        this.alreadyClaim = alreadyClaim;
    }

    public void setCanClaim(Boolean canClaim) {
        this.canClaim = canClaim;
    }

    public void setDayIndex(Integer dayIndex) {
        this.dayIndex = dayIndex;
    }

    public void setRewardAmount(Long rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void setTodayAlreadyClaim(Boolean todayAlreadyClaim) {
        this.todayAlreadyClaim = todayAlreadyClaim;
    }
}
