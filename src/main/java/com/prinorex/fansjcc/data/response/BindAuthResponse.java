/*
 * Holds the result of an account binding call as plain fields with getters and setters and no
 * logic of its own. Every field starts null and stays null until its setter runs, so callers must
 * treat each value as optional.
 */
package com.prinorex.fansjcc.data.response;

public class BindAuthResponse {
    private String areaCode;
    /**
     * Boxed Boolean, so isBound() returns null rather than false when the value was never set.
     * Unboxing that result straight into an if throws NullPointerException.
     */
    private Boolean bound;
    private Boolean firstBound;
    /**
     * Boxed Long, so an unset reward reads as null, which is distinct from a reward of 0.
     */
    private Long firstBoundDkpReward;
    private String nickname;
    private String phoneNumber;
    private String unionId;
    private String wxOpenId;

    public String getAreaCode() {
        return areaCode;
    }

    public Long getFirstBoundDkpReward() {
        return firstBoundDkpReward;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public Boolean isBound() {
        return bound;
    }

    public Boolean isFirstBound() {
        return firstBound;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBound(Boolean bound) {
        this.bound = bound;
    }

    public void setFirstBound(Boolean firstBound) {
        this.firstBound = firstBound;
    }

    public void setFirstBoundDkpReward(Long firstBoundDkpReward) {
        this.firstBoundDkpReward = firstBoundDkpReward;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }
}
