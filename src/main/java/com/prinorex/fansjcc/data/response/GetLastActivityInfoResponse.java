/*
 * Carries one activity record as a mutable bean: identifiers, an end time, reward and star counts,
 * and a list of UserSendStarDetailListDTO entries. Every field is an object type with no default,
 * so each getter returns null until its setter runs.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class GetLastActivityInfoResponse {

    /**
     * endTime is kept as text; nothing here parses it or checks its format, so callers that
     * compare times must parse it first.
     */
    private String endTime;
    private Long groupId;
    private Long id;
    private Long rewardCount;
    private Long starCount;
    private List<UserSendStarDetailListDTO> userSendStarDetailList;

    public String getEndTime() {
        return endTime;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Long getId() {
        return id;
    }

    public Long getRewardCount() {
        return rewardCount;
    }

    public Long getStarCount() {
        return starCount;
    }

    /**
     * Returns the stored list itself, so edits made through one caller are visible to every other
     * reader of this object.
     */
    public List<UserSendStarDetailListDTO> getUserSendStarDetailList() {
        return userSendStarDetailList;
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

    public void setRewardCount(Long rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setStarCount(Long starCount) {
        this.starCount = starCount;
    }

    public void setUserSendStarDetailList(List<UserSendStarDetailListDTO> userSendStarDetailList) {
        this.userSendStarDetailList = userSendStarDetailList;
    }

    /**
     * Static nested DTO with three String fields and no required field, so any of avatar, nickName
     * or userId may be null.
     */
    public static class UserSendStarDetailListDTO {

        private String avatar;
        private String nickName;
        private String userId;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
