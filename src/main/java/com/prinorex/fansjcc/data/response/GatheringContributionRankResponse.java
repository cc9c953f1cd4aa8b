/*
 * Holds one row of a contribution ranking: the user's id, name, avatar and decorations, their
 * counts, rank, role and status, and the activity the row belongs to. All fields are plain values
 * with getters and setters and no logic. The ids and the rank are Strings, while the counts are
 * Long or Integer.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class GatheringContributionRankResponse {

    /**
     * avatar（String）: 用户头像地址
     */
    private String avatar;

    /**
     * dkpCount（Long）: dkp之息数量
     */
    private Long dkpCount;

    /**
     * fansLevel（Integer）: 用户粉丝等级
     */
    private Integer fansLevel;

    /**
     * groupActivityId（String）: 集资活动id
     */
    private String groupActivityId;

    /**
     * id（String）: 集资活动记录ID
     */
    private String id;

    /**
     * isVip（Integer）: 是否为VIP
     */
    private Integer isVip;

    /**
     * membershipType（Integer）: 会员类型
     */
    private Integer membershipType;

    /**
     * rankNum（String）: 排名
     */
    private String rankNum;

    /**
     * role（Integer）: 身份
     */
    private Integer role;

    /**
     * starCount（Integer）: 应援灯数量
     */
    private Integer starCount;

    /**
     * status（String）: 状态
     */
    private String status;

    /**
     * updateTime（String）: 更新时间
     */
    private String updateTime;

    /**
     * userId（String）: 用户ID
     */
    private String userId;

    /**
     * userName（String）: 用户昵称
     */
    private String userName;

    /**
     * A list of UserDecorItem that is null until set, stored and returned by reference, so changes
     * made through the returned list show up in this object.
     */
    private List<UserDecorItem> usingDecorationList;

    public String getAvatar() {
        return avatar;
    }

    /**
     * dkpCount is a Long while starCount is an Integer; unboxing either one when it is null throws
     * NullPointerException.
     */
    public Long getDkpCount() {
        return dkpCount;
    }

    public Integer getFansLevel() {
        return fansLevel;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    /**
     * A String record id, distinct from groupActivityId. GatheringContributionActivityInfoResponse
     * holds its activity id as an Integer, so matching the two needs a conversion such as
     * String.valueOf.
     */
    public String getId() {
        return id;
    }

    public Integer getIsVip() {
        return isVip;
    }

    public Integer getMembershipType() {
        return membershipType;
    }

    /**
     * rankNum is a String, so numeric sorting needs parsing first, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric text such as "-".
     */
    public String getRankNum() {
        return rankNum;
    }

    public Integer getRole() {
        return role;
    }

    public Integer getStarCount() {
        return starCount;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returned as stored, with no fallback to another name when empty, unlike
     * FansInteractionResponse.Fans.getUsername.
     */
    public String getUserName() {
        return userName;
    }

    public List<UserDecorItem> getUsingDecorationList() {
        return usingDecorationList;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDkpCount(Long dkpCount) {
        this.dkpCount = dkpCount;
    }

    public void setFansLevel(Integer fansLevel) {
        this.fansLevel = fansLevel;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsVip(Integer isVip) {
        this.isVip = isVip;
    }

    public void setMembershipType(Integer membershipType) {
        this.membershipType = membershipType;
    }

    public void setRankNum(String rankNum) {
        this.rankNum = rankNum;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public void setStarCount(Integer starCount) {
        this.starCount = starCount;
    }

    /**
     * status is a String here, and no set of allowed values is checked.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUsingDecorationList(List<UserDecorItem> usingDecorationList) {
        this.usingDecorationList = usingDecorationList;
    }
}
