/*
 * Carries one user's interaction summary: profile text, level and membership codes, rank, record
 * date and several counts. Most counts arrive as strings, so callers must parse them before
 * arithmetic.
 */
package com.prinorex.fansjcc.data.response;

public class FanInteractionResponse {
    private String avatar;    // 头像
    /**
     * fanLevelId, memberStatus and membershipType are boxed Integer codes, so each may be null,
     * and unboxing a null one throws NullPointerException.
     */
    private Integer fanLevelId;    // 用户等级ID
    private String intro;    // 简介
    private String lastInteractTime;    // 最后活跃时间
    /**
     * likeCount, starValue and totalScore are strings. Compared as text, "9" sorts after "10", so
     * convert them before sorting.
     */
    private String likeCount;    // 点赞数
    private Integer memberStatus;    // 会员状态
    private Integer membershipType;    // 会员类型
    /**
     * rankNumber is also text, so it can hold non-numeric values, and a numeric sort needs parsing
     * first.
     */
    private String rankNumber;    // 排名
    private String recordDate;    // 记录日期
    private String starValue;    // 星点
    private String totalScore;    // 总分数
    /**
     * userId is a String here, while DKPPageResponse and FanGroupDkpResponse use Long, so joining
     * this data with theirs needs a conversion.
     */
    private String userId;    // 用户ID
    /**
     * The field and its accessors spell username in lower case, unlike userName elsewhere, and any
     * mapping by field name depends on this spelling.
     */
    private String username;    // 用户昵称

    public String getAvatar() {
        return avatar;
    }

    public Integer getFanLevelId() {
        return fanLevelId;
    }

    public String getIntro() {
        return intro;
    }

    public String getLastInteractTime() {
        return lastInteractTime;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public Integer getMemberStatus() {
        return memberStatus;
    }

    public Integer getMembershipType() {
        return membershipType;
    }

    public String getRankNumber() {
        return rankNumber;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public String getStarValue() {
        return starValue;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFanLevelId(Integer fanLevelId) {
        this.fanLevelId = fanLevelId;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLastInteractTime(String lastInteractTime) {
        this.lastInteractTime = lastInteractTime;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setMemberStatus(Integer memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setMembershipType(Integer membershipType) {
        this.membershipType = membershipType;
    }

    public void setRankNumber(String rankNumber) {
        this.rankNumber = rankNumber;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setStarValue(String starValue) {
        this.starValue = starValue;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
