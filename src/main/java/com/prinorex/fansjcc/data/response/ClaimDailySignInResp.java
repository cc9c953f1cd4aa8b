/*
 * Holds the result of a daily sign-in claim as three values that the constructor sets together and
 * that setters can later replace one by one.
 */
package com.prinorex.fansjcc.data.response;

public class ClaimDailySignInResp {
    private String rewardType; // 奖励类型
    private Long rewardAmount;    // 奖励数量
    private String vipExpireTime; // VIP过期时间

    /**
     * No no-argument constructor is declared, so code that builds this class must pass all three
     * values. None of them is checked, so any may be null.
     */
    public ClaimDailySignInResp(String rewardType, Long rewardAmount, String vipExpireTime) {
        this.rewardType = rewardType;
        this.rewardAmount = rewardAmount;
        this.vipExpireTime = vipExpireTime;
    }

    public Long getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public void setRewardAmount(Long rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }
}
