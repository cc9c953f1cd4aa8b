/*
 * Holds one group's entry in a scrapbook activity: the group's identity, the user who started it,
 * the participant count, the DKP earned so far, and the next level's target and reward. The class
 * only stores these values. It does not compare totalDkp with nextLevelTargetDkp or work out a
 * level, so any progress figure has to be derived by the caller.
 */
package com.prinorex.fansjcc.data.response;

public class ScrapbookActivityInfoItem {
    /**
     * 饭团id
     */
    private Long groupId;

    /**
     * 饭团logo
     */
    private String groupLogo;

    /**
     * 饭团名称
     */
    private String groupName;

    /**
     * 下一等级奖励描述
     */
    private String nextLevelReward;

    /**
     * 下一等级目标DKP
     */
    private Long nextLevelTargetDkp;

    /**
     * 参与人数
     */
    private Integer participateUserCount;

    /**
     * 手帐类型
     */
    private Integer scrapbookType;

    /**
     * 发起人头像
     */
    private String starterUserAvatar;

    /**
     * 发起人用户id
     */
    private Long starterUserId;

    /**
     * 发起人用户名称
     */
    private String starterUserName;

    /**
     * 获得DKP总数
     */
    private Long totalDkp;

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupLogo() {
        return groupLogo;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getNextLevelReward() {
        return nextLevelReward;
    }

    /**
     * Returns the target exactly as set. A caller working out the remaining amount, for example a
     * target of 500 minus a total of 320, which gives 180, has to handle either value being null
     * first.
     */
    public Long getNextLevelTargetDkp() {
        return nextLevelTargetDkp;
    }

    public Integer getParticipateUserCount() {
        return participateUserCount;
    }

    /**
     * scrapbookType is a raw Integer, and no constants for it are defined here, unlike the page
     * codes in ScrapbookEditorPageStatus.
     */
    public Integer getScrapbookType() {
        return scrapbookType;
    }

    public String getStarterUserAvatar() {
        return starterUserAvatar;
    }

    /**
     * starterUserId is a Long, while RecommendActorResponse and ReferListResponse keep userId as a
     * String, so matching users across them needs a conversion.
     */
    public Long getStarterUserId() {
        return starterUserId;
    }

    public String getStarterUserName() {
        return starterUserName;
    }

    /**
     * totalDkp is null if it was never set, so unboxing it for arithmetic would throw
     * NullPointerException.
     */
    public Long getTotalDkp() {
        return totalDkp;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupLogo(String groupLogo) {
        this.groupLogo = groupLogo;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setNextLevelReward(String nextLevelReward) {
        this.nextLevelReward = nextLevelReward;
    }

    public void setNextLevelTargetDkp(Long nextLevelTargetDkp) {
        this.nextLevelTargetDkp = nextLevelTargetDkp;
    }

    public void setParticipateUserCount(Integer participateUserCount) {
        this.participateUserCount = participateUserCount;
    }

    public void setScrapbookType(Integer scrapbookType) {
        this.scrapbookType = scrapbookType;
    }

    public void setStarterUserAvatar(String starterUserAvatar) {
        this.starterUserAvatar = starterUserAvatar;
    }

    public void setStarterUserId(Long starterUserId) {
        this.starterUserId = starterUserId;
    }

    public void setStarterUserName(String starterUserName) {
        this.starterUserName = starterUserName;
    }

    public void setTotalDkp(Long totalDkp) {
        this.totalDkp = totalDkp;
    }
}
