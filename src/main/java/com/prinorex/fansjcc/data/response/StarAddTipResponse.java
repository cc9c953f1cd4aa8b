/*
 * Carries the result of a starlight addition: the amount added, a bonus flag, and a member bonus
 * value held as text.
 */
package com.prinorex.fansjcc.data.response;

/**
 * 响应数据
 */
public class StarAddTipResponse {
    private Integer addStarlight;
    /**
     * Boxed Boolean read through getIsGetVIPBonus. Using it directly in a condition unboxes it and
     * throws NullPointerException when null, so test it with Boolean.TRUE.equals.
     */
    private Boolean isGetVIPBonus;
    private String memberStarLightBonus;

    public Integer getAddStarlight() {
        return addStarlight;
    }

    public Boolean getIsGetVIPBonus() {
        return isGetVIPBonus;
    }

    public String getMemberStarLightBonus() {
        return memberStarLightBonus;
    }

    public void setAddStarlight(Integer addStarlight) {
        this.addStarlight = addStarlight;
    }

    public void setIsGetVIPBonus(Boolean isGetVIPBonus) {
        this.isGetVIPBonus = isGetVIPBonus;
    }

    public void setMemberStarLightBonus(String memberStarLightBonus) {
        this.memberStarLightBonus = memberStarLightBonus;
    }
}
