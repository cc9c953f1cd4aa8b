/*
 * Holds one group card: group identity and appearance, member counts, level, rank, a score total
 * and user status codes. Two people, leader and mvp, are each recorded as an id, a name and an
 * avatar. Every field is set independently with no cross-checks, so currentMember may exceed
 * maxMember and leader and mvp may share one user id.
 */
package com.prinorex.fansjcc.data.response;

public class MyFollowFansGroupCardResponse {
    /**
     * celebrityId is a String while groupId, leaderUserId and mvpUserId are Long, so ids of
     * different kinds cannot be compared without conversion.
     */
    private String celebrityId;
    private String celebrityName;
    /**
     * currentMember and maxMember are Integer. == tests identity, and only values from -128 to 127
     * are guaranteed cached, so two boxed 200s can be != even though equal. Use equals, or
     * relational operators that unbox, which throw NullPointerException if either side is null.
     */
    private Integer currentMember;
    private Long groupId;
    private Integer groupLevel;
    private String groupLogo;
    private String groupName;
    private Integer groupStatus;
    /**
     * joinPermission, joined, groupStatus and userStatus are Integer codes rather than Booleans.
     * The shown code gives no meaning to particular values.
     */
    private Integer joinPermission;
    private Integer joined;
    /**
     * leaderAvatar, leaderUserId and leaderUsername form one triple, and the mvp fields another.
     * Each part has its own setter, so a partly filled triple is possible.
     */
    private String leaderAvatar;
    private Long leaderUserId;
    private String leaderUsername;
    private Integer maxMember;
    private String mvpAvatar;
    private Long mvpUserId;
    private String mvpUsername;
    /**
     * rank and groupLevel are separate values, and neither is derived from the other here.
     */
    private Integer rank;
    /**
     * totalDkp is a Long, so totals beyond Integer.MAX_VALUE (2147483647) fit. Unboxing it while
     * null still throws.
     */
    private Long totalDkp;
    private Integer userStatus;

    public String getCelebrityId() {
        return this.celebrityId;
    }

    public String getCelebrityName() {
        return this.celebrityName;
    }

    public Integer getCurrentMember() {
        return this.currentMember;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public Integer getGroupLevel() {
        return this.groupLevel;
    }

    public String getGroupLogo() {
        return this.groupLogo;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public Integer getGroupStatus() {
        return this.groupStatus;
    }

    public Integer getJoinPermission() {
        return this.joinPermission;
    }

    public Integer getJoined() {
        return this.joined;
    }

    public String getLeaderAvatar() {
        return this.leaderAvatar;
    }

    public Long getLeaderUserId() {
        return this.leaderUserId;
    }

    public String getLeaderUsername() {
        return this.leaderUsername;
    }

    public Integer getMaxMember() {
        return this.maxMember;
    }

    public String getMvpAvatar() {
        return this.mvpAvatar;
    }

    public Long getMvpUserId() {
        return this.mvpUserId;
    }

    public String getMvpUsername() {
        return this.mvpUsername;
    }

    public Integer getRank() {
        return this.rank;
    }

    public Long getTotalDkp() {
        return this.totalDkp;
    }

    public Integer getUserStatus() {
        return this.userStatus;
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

    public void setJoinPermission(Integer joinPermission) {
        this.joinPermission = joinPermission;
    }

    public void setJoined(Integer joined) {
        this.joined = joined;
    }

    public void setLeaderAvatar(String leaderAvatar) {
        this.leaderAvatar = leaderAvatar;
    }

    public void setLeaderUserId(Long leaderUserId) {
        this.leaderUserId = leaderUserId;
    }

    public void setLeaderUsername(String leaderUsername) {
        this.leaderUsername = leaderUsername;
    }

    public void setMaxMember(Integer maxMember) {
        this.maxMember = maxMember;
    }

    public void setMvpAvatar(String mvpAvatar) {
        this.mvpAvatar = mvpAvatar;
    }

    public void setMvpUserId(Long mvpUserId) {
        this.mvpUserId = mvpUserId;
    }

    public void setMvpUsername(String mvpUsername) {
        this.mvpUsername = mvpUsername;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setTotalDkp(Long totalDkp) {
        this.totalDkp = totalDkp;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }
}
