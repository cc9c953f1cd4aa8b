/*
 * Holds the state of one group contribution activity, with the user's own name, avatar, rank, role
 * and counts beside the group's overall counts, countdown and status. Each field is a nullable
 * boxed number or String with a plain getter and setter, so nothing is derived or kept in step
 * here. The numeric fields mix Integer and Long, and the ranks are Strings, so callers convert
 * before doing arithmetic or comparisons.
 */
package com.prinorex.fansjcc.data.response;

public class GatheringContributionActivityInfoResponse {


    /**
     * celebrityAvatar（String）: 明星头像
     */
    private String celebrityAvatar;

    /**
     * celebrityId（String）: 明星ID
     */
    private String celebrityId;

    /**
     * celebrityName（String）: 明星昵称
     */
    private String celebrityName;

    /**
     * countdown（Long）: 活动倒计时
     */
    private Long countdown;

    /**
     * dkpCount（Long）: 累计dkp之息
     */
    private Long dkpCount;

    /**
     * endRank（String）: 本次活动结束排名
     */
    private String endRank;

    /**
     * endTime（String）: 活动结束时间
     */
    private String endTime;

    /**
     * fansLevel（Integer）: 粉丝等级
     */
    private Integer fansLevel;

    /**
     * groupId（Integer）: 应援团ID
     */
    private Integer groupId;

    /**
     * groupName（String）: 应援团名称
     */
    private String groupName;

    /**
     * id（Integer）: 活动ID
     */
    private Integer id;

    /**
     * isVip（Integer）: 是否EX-ACE用户
     */
    private Integer isVip;

    /**
     * membershipType（Integer）: 会员等级
     */
    private Integer membershipType;

    /**
     * myAvatar（String）: 自己头像
     */
    private String myAvatar;

    /**
     * myName（String）: 自己名字
     */
    private String myName;

    /**
     * myRank（String）: 本次活动排名
     */
    private String myRank;

    /**
     * myRole（Integer）: 自己在应援团中的身份
     */
    private Integer myRole;

    /**
     * mySendStarlightRecordId（String）: 我的应援打call ID
     */
    private String mySendStarlightRecordId;

    /**
     * myStarCount（Integer）: 本次活动累计发送应援灯数量
     */
    private Integer myStarCount;

    /**
     * rewardCount（Integer）: 突击加成奖励
     */
    private Integer rewardCount;

    /**
     * starCount（Integer）: 历史累计发送应援灯数量
     */
    private Integer starCount;

    /**
     * status（Integer）: 活动状态
     */
    private Integer status;

    /**
     * userCount（Integer）: 参与活动集资成员数量
     */
    private Integer userCount;

    public String getCelebrityAvatar() {
        return celebrityAvatar;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public String getCelebrityName() {
        return celebrityName;
    }

    /**
     * Returns the stored Long untouched and nothing here decrements it, so it reflects only the
     * moment it was set. Unboxing a null into a long throws NullPointerException.
     */
    public Long getCountdown() {
        return countdown;
    }

    /**
     * dkpCount is a Long, while starCount and rewardCount are Integers. Totals that mix them
     * should be summed in long to avoid int overflow; for example, Integer.MAX_VALUE + 1 wraps to
     * a negative int.
     */
    public Long getDkpCount() {
        return dkpCount;
    }

    /**
     * endRank and myRank are Strings, so they compare as text, where "10" sorts before "9"; parse
     * them before comparing them as numbers.
     */
    public String getEndRank() {
        return endRank;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getFansLevel() {
        return fansLevel;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getId() {
        return id;
    }

    /**
     * isVip is an Integer, not a Boolean, so a null value unboxed in a test such as getIsVip() ==
     * 1 throws NullPointerException.
     */
    public Integer getIsVip() {
        return isVip;
    }

    public Integer getMembershipType() {
        return membershipType;
    }

    public String getMyAvatar() {
        return myAvatar;
    }

    public String getMyName() {
        return myName;
    }

    public String getMyRank() {
        return myRank;
    }

    /**
     * A raw Integer; this class holds no mapping from values to roles.
     */
    public Integer getMyRole() {
        return myRole;
    }

    public String getMySendStarlightRecordId() {
        return mySendStarlightRecordId;
    }

    /**
     * myStarCount and starCount are stored separately and neither is derived from the other, so
     * setting one leaves the other unchanged.
     */
    public Integer getMyStarCount() {
        return myStarCount;
    }

    public Integer getRewardCount() {
        return rewardCount;
    }

    public Integer getStarCount() {
        return starCount;
    }

    /**
     * Integer here, while GatheringActivityInfoResponse holds status as a String, so the two
     * cannot be compared directly.
     */
    public Integer getStatus() {
        return status;
    }

    public Integer getUserCount() {
        return userCount;
    }

    /**
     * Each setter stores its value as given, with no null or range check; passing null clears the
     * field.
     */
    public void setCelebrityAvatar(String celebrityAvatar) {
        this.celebrityAvatar = celebrityAvatar;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setCelebrityName(String celebrityName) {
        this.celebrityName = celebrityName;
    }

    public void setCountdown(Long countdown) {
        this.countdown = countdown;
    }

    public void setDkpCount(Long dkpCount) {
        this.dkpCount = dkpCount;
    }

    public void setEndRank(String endRank) {
        this.endRank = endRank;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFansLevel(Integer fansLevel) {
        this.fansLevel = fansLevel;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsVip(Integer isVip) {
        this.isVip = isVip;
    }

    public void setMembershipType(Integer membershipType) {
        this.membershipType = membershipType;
    }

    public void setMyAvatar(String myAvatar) {
        this.myAvatar = myAvatar;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public void setMyRank(String myRank) {
        this.myRank = myRank;
    }

    public void setMyRole(Integer myRole) {
        this.myRole = myRole;
    }

    public void setMySendStarlightRecordId(String mySendStarlightRecordId) {
        this.mySendStarlightRecordId = mySendStarlightRecordId;
    }

    public void setMyStarCount(Integer myStarCount) {
        this.myStarCount = myStarCount;
    }

    public void setRewardCount(Integer rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setStarCount(Integer starCount) {
        this.starCount = starCount;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }
}
