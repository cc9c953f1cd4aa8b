/*
 * Holds one group-activity summary: the celebrity, the group, the activity id, counts, start and
 * end ranks, and status, as plain fields with getters and setters. It implements Serializable, so
 * it can be written with Java serialization. That only succeeds if the Object fields hold
 * Serializable values at the time; otherwise writing throws NotSerializableException.
 */
package com.prinorex.fansjcc.data.response;

import java.io.Serializable;

public class GatheringActivityInfoResponse implements Serializable {
    /**
     * bestUserId, bestUserVO and dkp are typed Object: they return whatever runtime type was set,
     * and they break serialization if that type is not Serializable.
     */
    private Object bestUserId;

    private Object bestUserVO;

    private String celebrityAvatar;

    private String celebrityId;

    private String celebrityName;

    private Object dkp;

    /**
     * Nothing here computes rankChange from startRank and endRank. With startRank 12 and endRank
     * 8, getRankChange still returns whatever was set, not 4 or -4.
     */
    private Integer endRank;

    private String endTime;

    /**
     * groupId is an Integer here but a Long in FansGroupNoFollowResponse and
     * FireWorkTeamRankResponse. Integer.equals(Long) is false even for equal numbers, so convert
     * before comparing.
     */
    private Integer groupId;

    private String groupName;

    private Integer id;

    /**
     * 参与成员数量
     */
    private Integer memberNum;

    private Integer rankChange;

    private Integer rewardCount;

    private Integer starCount;

    private Integer startRank;

    /**
     * status is a String here, while GatheringContributionActivityInfoResponse keeps its status as
     * an Integer.
     */
    private String status;

    public Object getBestUserId() {
        return bestUserId;
    }

    public Object getBestUserVO() {
        return bestUserVO;
    }

    public String getCelebrityAvatar() {
        return celebrityAvatar;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public String getCelebrityName() {
        return celebrityName;
    }

    public Object getDkp() {
        return dkp;
    }

    public Integer getEndRank() {
        return endRank;
    }

    public String getEndTime() {
        return endTime;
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

    public Integer getMemberNum() {
        return memberNum;
    }

    public Integer getRankChange() {
        return rankChange;
    }

    public Integer getRewardCount() {
        return rewardCount;
    }

    public Integer getStarCount() {
        return starCount;
    }

    public Integer getStartRank() {
        return startRank;
    }

    public String getStatus() {
        return status;
    }

    public void setBestUserId(Object bestUserId) {
        this.bestUserId = bestUserId;
    }

    public void setBestUserVO(Object bestUserVO) {
        this.bestUserVO = bestUserVO;
    }

    public void setCelebrityAvatar(String celebrityAvatar) {
        this.celebrityAvatar = celebrityAvatar;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setCelebrityName(String celebrityName) {
        this.celebrityName = celebrityName;
    }

    public void setDkp(Object dkp) {
        this.dkp = dkp;
    }

    public void setEndRank(Integer endRank) {
        this.endRank = endRank;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public void setMemberNum(Integer memberNum) {
        this.memberNum = memberNum;
    }

    public void setRankChange(Integer rankChange) {
        this.rankChange = rankChange;
    }

    public void setRewardCount(Integer rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setStarCount(Integer starCount) {
        this.starCount = starCount;
    }

    public void setStartRank(Integer startRank) {
        this.startRank = startRank;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
