/*
 * Reports whether to show the online-activity reward popup and what can be claimed. Each field's
 * @SerializedName lets Gson read either the camelCase key or its snake_case alternate, while
 * serialization writes only the camelCase name.
 */
package com.prinorex.fansjcc.data.response;

import com.google.gson.annotations.SerializedName;

public class AppOnlineActRewardPopupResp {
    @SerializedName(value = "claimableMedalCount", alternate = {"claimable_medal_count"})
    private Integer claimableMedalCount;

    @SerializedName(value = "claimableStarlightAmount", alternate = {"claimable_starlight_amount"})
    private Integer claimableStarlightAmount;

    @SerializedName(value = "highestAchievedTarget", alternate = {"highest_achieved_target"})
    private Integer highestAchievedTarget;

    @SerializedName(value = "pendingRewardCount", alternate = {"pending_reward_count"})
    private Integer pendingRewardCount;

    @SerializedName(value = "shouldShowPopup", alternate = {"should_show_popup"})
    private Boolean shouldShowPopup;

    /**
     * All values are boxed, so a key missing under both spellings leaves null. For example,
     * getClaimableMedalCount() can return null and must be checked before unboxing.
     */
    public Integer getClaimableMedalCount() {
        return claimableMedalCount;
    }

    public Integer getClaimableStarlightAmount() {
        return claimableStarlightAmount;
    }

    public Integer getHighestAchievedTarget() {
        return highestAchievedTarget;
    }

    public Integer getPendingRewardCount() {
        return pendingRewardCount;
    }

    /**
     * getShouldShowPopup returns a Boolean, so a check like if (resp.getShouldShowPopup()) throws
     * NullPointerException when the flag was absent. Boolean.TRUE.equals(...) instead treats an
     * absent flag as false.
     */
    public Boolean getShouldShowPopup() {
        return shouldShowPopup;
    }

    public void setClaimableMedalCount(Integer claimableMedalCount) {
        this.claimableMedalCount = claimableMedalCount;
    }

    public void setClaimableStarlightAmount(Integer claimableStarlightAmount) {
        this.claimableStarlightAmount = claimableStarlightAmount;
    }

    public void setHighestAchievedTarget(Integer highestAchievedTarget) {
        this.highestAchievedTarget = highestAchievedTarget;
    }

    public void setPendingRewardCount(Integer pendingRewardCount) {
        this.pendingRewardCount = pendingRewardCount;
    }

    public void setShouldShowPopup(Boolean shouldShowPopup) {
        this.shouldShowPopup = shouldShowPopup;
    }
}
