/*
 * Holds one team's entry in a fan contribution team ranking as a plain mutable bean: private
 * fields, a public getter and setter for each, and no logic beyond storing and returning values.
 * The nested UsingDecorationListDTO describes each entry of usingDecorationList and follows the
 * same pattern. Nothing is validated or defaulted. Every field starts null and stays null until
 * its setter is called, so callers must check before unboxing counts such as currentMember or
 * totalDkpCount.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class GetFanContributionTeamRankResponse {


    /**
     * bestUserAvatar, bestUserId and bestUserName are independent fields; nothing here requires
     * them to be set together, so any one may be null while the others hold values.
     */
    private String bestUserAvatar;
    private String bestUserId;
    private String bestUserName;
    private Long boxRuleId;
    /**
     * 当前成员数量
     */
    private Integer currentMember;
    /**
     * groupId is a Long while leaderId and bestUserId are Strings, so comparing identifiers across
     * these fields needs a conversion.
     */
    private Long groupId;
    private String groupName;
    /**
     * 组队状态
     */
    private Integer groupStatus;
    /**
     * 组加入权限
     */
    private Integer joinPermission;
    /**
     * 建团人头像
     */
    private String leaderAvatar;
    private String leaderId;
    /**
     * 建团人姓名
     */
    private String leaderName;
    /**
     * 等级
     */
    private Integer level;
    /**
     * 图标
     */
    private String logo;
    /**
     * 最大成员数量
     */
    private Integer maxMember;
    /**
     * 排名顺序
     */
    private String rankNum;
    /**
     * starCount is an Integer here, whereas GetLastActivityInfoResponse keeps its starCount as a
     * Long; moving a value between them needs a conversion, and anything above Integer.MAX_VALUE
     * (2147483647) cannot be held here.
     */
    private Integer starCount;
    /**
     * dkp
     */
    private Long totalDkpCount;
    /**
     * 用户与组队关系
     */
    private Integer userStatus;

    /**
     * May be null when never set; the class creates no empty list of its own.
     */
    private List<UsingDecorationListDTO> usingDecorationList;

    public String getBestUserAvatar() {
        return bestUserAvatar;
    }

    public String getBestUserId() {
        return bestUserId;
    }

    public String getBestUserName() {
        return bestUserName;
    }

    public Long getBoxRuleId() {
        return boxRuleId;
    }

    /**
     * Null until setCurrentMember is called; unboxing it into an int without a check throws
     * NullPointerException.
     */
    public Integer getCurrentMember() {
        return currentMember;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getGroupStatus() {
        return groupStatus;
    }

    public Integer getJoinPermission() {
        return joinPermission;
    }

    public String getLeaderAvatar() {
        return leaderAvatar;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public Integer getLevel() {
        return level;
    }

    public String getLogo() {
        return logo;
    }

    public Integer getMaxMember() {
        return maxMember;
    }

    /**
     * rankNum is kept as a String, so sorting by it orders text: "10" sorts before "9". Parse it
     * before any numeric comparison; GetMemberDetailResponse holds its rankNum as an Integer.
     */
    public String getRankNum() {
        return rankNum;
    }

    public Integer getStarCount() {
        return starCount;
    }

    public Long getTotalDkpCount() {
        return totalDkpCount;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every later reader of this object.
     */
    public List<UsingDecorationListDTO> getUsingDecorationList() {
        return usingDecorationList;
    }

    public void setBestUserAvatar(String bestUserAvatar) {
        this.bestUserAvatar = bestUserAvatar;
    }

    public void setBestUserId(String bestUserId) {
        this.bestUserId = bestUserId;
    }

    public void setBestUserName(String bestUserName) {
        this.bestUserName = bestUserName;
    }

    public void setBoxRuleId(Long boxRuleId) {
        this.boxRuleId = boxRuleId;
    }

    public void setCurrentMember(Integer currentMember) {
        this.currentMember = currentMember;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupStatus(Integer groupStatus) {
        this.groupStatus = groupStatus;
    }

    public void setJoinPermission(Integer joinPermission) {
        this.joinPermission = joinPermission;
    }

    public void setLeaderAvatar(String leaderAvatar) {
        this.leaderAvatar = leaderAvatar;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMaxMember(Integer maxMember) {
        this.maxMember = maxMember;
    }

    public void setRankNum(String rankNum) {
        this.rankNum = rankNum;
    }

    public void setStarCount(Integer starCount) {
        this.starCount = starCount;
    }

    public void setTotalDkpCount(Long totalDkpCount) {
        this.totalDkpCount = totalDkpCount;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Keeps the caller's list reference as given; later changes to that list show through
     * getUsingDecorationList.
     */
    public void setUsingDecorationList(List<UsingDecorationListDTO> usingDecorationList) {
        this.usingDecorationList = usingDecorationList;
    }

    /**
     * Static nested class, so instances can be created without an enclosing object, as new
     * GetFanContributionTeamRankResponse.UsingDecorationListDTO().
     */
    public static class UsingDecorationListDTO {
        private String decorationAlias;
        private String decorationColor;
        private String decorationId;
        private String decorationImageUrl;
        private String decorationName;
        private Integer decorationType;

        public String getDecorationAlias() {
            return decorationAlias;
        }

        public String getDecorationColor() {
            return decorationColor;
        }

        public String getDecorationId() {
            return decorationId;
        }

        public String getDecorationImageUrl() {
            return decorationImageUrl;
        }

        public String getDecorationName() {
            return decorationName;
        }

        public Integer getDecorationType() {
            return decorationType;
        }

        public void setDecorationAlias(String decorationAlias) {
            this.decorationAlias = decorationAlias;
        }

        public void setDecorationColor(String decorationColor) {
            this.decorationColor = decorationColor;
        }

        public void setDecorationId(String decorationId) {
            this.decorationId = decorationId;
        }

        public void setDecorationImageUrl(String decorationImageUrl) {
            this.decorationImageUrl = decorationImageUrl;
        }

        public void setDecorationName(String decorationName) {
            this.decorationName = decorationName;
        }

        public void setDecorationType(Integer decorationType) {
            this.decorationType = decorationType;
        }
    }
}
