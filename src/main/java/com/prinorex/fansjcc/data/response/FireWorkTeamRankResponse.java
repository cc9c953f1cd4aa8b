/*
 * Describes one group in a fireworks team ranking: the celebrity it is tied to, the group's
 * identity, logo, level and status, its leader, and its member counts. All fields are plain data
 * with getters and setters and no checks. Several values that look numeric or boolean are kept as
 * Strings, so callers must parse them.
 */
package com.prinorex.fansjcc.data.response;

public class FireWorkTeamRankResponse {

    private String celebrityId;
    private String celebrityName;
    /**
     * 当前应援人数
     */
    private Integer currentMember;
    /**
     * 烟花数量
     */
    private String fireworks;
    /**
     * 排名
     */
    private String rank;

    private Long groupId;
    private Integer groupLevel;
    private String groupLogo;
    private String groupName;
    private Integer groupStatus;
    /**
     * Raw text; no fixed set of values is checked here.
     */
    private String joinPermission;
    /**
     * 是否已加入
     */
    private String joined;
    private String leaderAvatar;
    /**
     * leaderUserId is a String, unlike FireWorkUser.userId, which is a Long.
     */
    private String leaderUserId;
    private String leaderUsername;
    /**
     * 最大应援人数
     */
    private Integer maxMember;

    public String getCelebrityId() {
        return celebrityId;
    }

    public String getCelebrityName() {
        return celebrityName;
    }

    public Integer getCurrentMember() {
        return currentMember;
    }

    public String getFireworks() {
        return fireworks;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Integer getGroupLevel() {
        return groupLevel;
    }

    public String getGroupLogo() {
        return groupLogo;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getGroupStatus() {
        return groupStatus;
    }

    public String getJoinPermission() {
        return joinPermission;
    }

    public String getJoined() {
        return joined;
    }

    public String getLeaderAvatar() {
        return leaderAvatar;
    }

    public String getLeaderUserId() {
        return leaderUserId;
    }

    public String getLeaderUsername() {
        return leaderUsername;
    }

    public Integer getMaxMember() {
        return maxMember;
    }

    public String getRank() {
        return rank;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setCelebrityName(String celebrityName) {
        this.celebrityName = celebrityName;
    }

    public void setCurrentMember(Integer currentMember) {
        this.currentMember = currentMember;
    }

    public void setFireworks(String fireworks) {
        this.fireworks = fireworks;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupLevel(Integer groupLevel) {
        this.groupLevel = groupLevel;
    }

    public void setGroupLogo(String groupLogo) {
        this.groupLogo = groupLogo;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupStatus(Integer groupStatus) {
        this.groupStatus = groupStatus;
    }

    public void setJoinPermission(String joinPermission) {
        this.joinPermission = joinPermission;
    }

    public void setJoined(String joined) {
        this.joined = joined;
    }

    public void setLeaderAvatar(String leaderAvatar) {
        this.leaderAvatar = leaderAvatar;
    }

    public void setLeaderUserId(String leaderUserId) {
        this.leaderUserId = leaderUserId;
    }

    public void setLeaderUsername(String leaderUsername) {
        this.leaderUsername = leaderUsername;
    }

    public void setMaxMember(Integer maxMember) {
        this.maxMember = maxMember;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
