/*
 * Describes one scrapbook stage: its index, targetDkp, unlock state with display text, reward name
 * and content, and attached materials. ScrapbookProgressDetailResp and ScrapbookThemeDetailResp
 * both hold lists of it.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class ScrapbookStageItem {

    /**
     * May be null or empty when nothing was set, so callers must check before iterating it.
     */
    private List<ScrapbookStageMaterialItem> materials;

    private String rewardContent;

    private String rewardName;

    /**
     * Boxed Integer; sorting stages by unboxing this index fails on any stage whose index is null.
     */
    private Integer stageIndex;

    private Long targetDkp;

    /**
     * Numeric state set separately from unlockStatusDesc, which holds display text; nothing here
     * keeps the two consistent.
     */
    private Integer unlockStatus;

    private String unlockStatusDesc;

    public List<ScrapbookStageMaterialItem> getMaterials() {
        return this.materials;
    }

    public String getRewardContent() {
        return this.rewardContent;
    }

    public String getRewardName() {
        return this.rewardName;
    }

    public Integer getStageIndex() {
        return this.stageIndex;
    }

    public Long getTargetDkp() {
        return this.targetDkp;
    }

    public Integer getUnlockStatus() {
        return this.unlockStatus;
    }

    public String getUnlockStatusDesc() {
        return this.unlockStatusDesc;
    }

    public void setMaterials(List<ScrapbookStageMaterialItem> materials) {
        this.materials = materials;
    }

    public void setRewardContent(String rewardContent) {
        this.rewardContent = rewardContent;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setStageIndex(Integer stageIndex) {
        this.stageIndex = stageIndex;
    }

    public void setTargetDkp(Long targetDkp) {
        this.targetDkp = targetDkp;
    }

    public void setUnlockStatus(Integer unlockStatus) {
        this.unlockStatus = unlockStatus;
    }

    public void setUnlockStatusDesc(String unlockStatusDesc) {
        this.unlockStatusDesc = unlockStatusDesc;
    }
}
