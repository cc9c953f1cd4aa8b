/*
 * Gathers one activity's state for the current user as flat boxed fields, with plain getters and
 * setters and no logic between them. Nothing here links the fields, so countdown, startTime and
 * endTime are stored as given and never checked against each other.
 */
package com.prinorex.fansjcc.data.response;

public class CurrentActivityInfoV2Response {

    private String activityChangeMessage;   // 变化提示
    private String celebrityAvatar;   // 星球头像
    /**
     * celebrityId is a String while id, groupId and userId are Long, so matching it against the
     * numeric ids needs a conversion first.
     */
    private String celebrityId;   // 星球ID
    private String celebrityName;   // 星球名
    /**
     * countdown is a Long kept apart from the string times, and this class does not recompute it
     * as time passes.
     */
    private Long countdown;   // 倒计时时长
    private String endTime;   // 结束时间
    /**
     * Like the other Long fields, groupId may be null. Compare it with equals, because == on two
     * Long values above 127 compares references.
     */
    private Long groupId;
    private Long id;   // 活动id
    private Long monthCount;   // 月度应援人数
    private String opponentName;   // 对手的星球名
    private Integer role;   // 活动角色
    /**
     * starGap is numeric but starlightRankGap and starlightRankNumStr are text, so only starGap
     * can be used in arithmetic without parsing.
     */
    private Long starGap;   // 差距
    private String starlightRankGap;   // 排名差
    private String starlightRankNumStr;   // 荣耀值排名
    private String startTime;   // 开始时间
    /**
     * status, role and subscribeFlag are boxed Integer codes with no constants declared here.
     * Unboxing a null one throws NullPointerException.
     */
    private Integer status;   // 状态
    private Integer subscribeFlag;   // 订阅状态
    private Long userId;   // 用户ID


    public String getActivityChangeMessage() {
        return activityChangeMessage;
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

    public Long getCountdown() {
        return countdown;
    }

    public String getEndTime() {
        return endTime;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Long getId() {
        return id;
    }

    public Long getMonthCount() {
        return monthCount;
    }

    public String getOpponentName() {
        return opponentName;
    }

    public Integer getRole() {
        return role;
    }

    public Long getStarGap() {
        return starGap;
    }

    public String getStarlightRankGap() {
        return starlightRankGap;
    }

    public String getStarlightRankNumStr() {
        return starlightRankNumStr;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getSubscribeFlag() {
        return subscribeFlag;
    }

    public Long getUserId() {
        return userId;
    }

    public void setActivityChangeMessage(String activityChangeMessage) {
        this.activityChangeMessage = activityChangeMessage;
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

    public void setCountdown(Long countdown) {
        this.countdown = countdown;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMonthCount(Long monthCount) {
        this.monthCount = monthCount;
    }

    public void setOpponentName(String opponentName) {
        this.opponentName = opponentName;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public void setStarGap(Long starGap) {
        this.starGap = starGap;
    }

    public void setStarlightRankGap(String starlightRankGap) {
        this.starlightRankGap = starlightRankGap;
    }

    public void setStarlightRankNumStr(String starlightRankNumStr) {
        this.starlightRankNumStr = starlightRankNumStr;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubscribeFlag(Integer subscribeFlag) {
        this.subscribeFlag = subscribeFlag;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
