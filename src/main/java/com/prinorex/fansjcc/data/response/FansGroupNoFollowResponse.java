/*
 * Carries one group's details together with a code and message pair, all as plain fields with
 * getters and setters and no logic. Each field is a nullable reference type except code, a
 * primitive int that starts at 0.
 */
package com.prinorex.fansjcc.data.response;

import java.io.Serializable;

public class FansGroupNoFollowResponse implements Serializable {

    private String avatar;
    private String celebrityId;
    /**
     * As a primitive, code reads 0 when setCode was never called, so an unset code cannot be told
     * apart from an explicit zero.
     */
    private int code;
    private String groupName;
    /**
     * Both times are kept as raw strings, and nothing here parses them or checks their format.
     */
    private String joinGroupAgainTime;
    private String lastLeaveTime;
    /**
     * Boxed Long, unlike code, so a missing group id stays null.
     */
    private Long groupId;
    private String message;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public int getCode() {
        return code;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getJoinGroupAgainTime() {
        return joinGroupAgainTime;
    }

    public String getLastLeaveTime() {
        return lastLeaveTime;
    }

    public String getMessage() {
        return message;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setJoinGroupAgainTime(String joinGroupAgainTime) {
        this.joinGroupAgainTime = joinGroupAgainTime;
    }

    public void setLastLeaveTime(String lastLeaveTime) {
        this.lastLeaveTime = lastLeaveTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
