/*
 * Reports what completing a task returned: an added amount, a bonus flag and an untyped bonus
 * value.
 */
package com.prinorex.fansjcc.data.response;

public class CompleteTaskResponse {
    private Integer addStarlight;
    /**
     * Boxed Boolean, so isIsGetVIPBonus returns null when unset, and unboxing that null in a
     * condition throws NullPointerException.
     */
    private Boolean isGetVIPBonus;
    /**
     * Typed as Object, so readers must check its runtime type before casting it.
     */
    private Object memberStarLightBonus;

    public Integer getAddStarlight() {
        return addStarlight;
    }

    public Object getMemberStarLightBonus() {
        return memberStarLightBonus;
    }

    public Boolean isIsGetVIPBonus() {
        return isGetVIPBonus;
    }

    public void setAddStarlight(Integer addStarlight) {
        this.addStarlight = addStarlight;
    }

    public void setIsGetVIPBonus(Boolean getVIPBonus) {
        isGetVIPBonus = getVIPBonus;
    }

    public void setMemberStarLightBonus(Object memberStarLightBonus) {
        this.memberStarLightBonus = memberStarLightBonus;
    }
}
