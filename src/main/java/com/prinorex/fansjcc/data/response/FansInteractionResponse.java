/*
 * Holds a list of ranked fans plus a current-rank value. Each Fans entry is a flat set of fields,
 * except that getNickname and getUsername fall back to each other when their own field is empty.
 * Several fields are typed Object, so whatever was set comes back unconverted, and callers must
 * check its runtime type before use.
 */
package com.prinorex.fansjcc.data.response;

import android.text.TextUtils;

import java.util.List;

public class FansInteractionResponse {
    /**
     * Typed Object, so the value has no fixed type; cast it only after an instanceof check.
     */
    private Object currRank;

    private List<Fans> list;

    public Object getCurrRank() {
        return currRank;
    }

    public List<Fans> getList() {
        return list;
    }

    public void setCurrRank(Object currRank) {
        this.currRank = currRank;
    }

    public void setList(List<Fans> list) {
        this.list = list;
    }

    /**
     * One fan's entry in the list. Every field starts null, and the only logic is in the two name
     * getters.
     */
    public static class Fans{
        private String avatar;

        private String celebrityId;

        private Integer fanLevelId;

        private String intro;

        /**
         * lastInteractTime, likeCount and starValue are Object-typed, so no date or number
         * conversion happens here.
         */
        private Object lastInteractTime;

        private Object likeCount;

        private Integer memberStatus;

        private Integer membershipType;

        private String nickname;

        private Integer rankNumber;

        private String recordDate;

        private Object starValue;

        private Integer totalScore;

        private String userId;

        private String username;

        public String getAvatar() {
            return avatar;
        }

        public String getCelebrityId() {
            return celebrityId;
        }

        public Integer getFanLevelId() {
            return fanLevelId;
        }

        public String getIntro() {
            return intro;
        }

        public Object getLastInteractTime() {
            return lastInteractTime;
        }

        public Object getLikeCount() {
            return likeCount;
        }

        public Integer getMemberStatus() {
            return memberStatus;
        }

        public Integer getMembershipType() {
            return membershipType;
        }

        public String getNickname() {
            // TextUtils.isEmpty treats both null and "" as empty, so a nickname of "" falls
            // through to username. For example, nickname "" with username "fan01" returns "fan01".
            // When both are empty, the username value, null or "", is returned as it is.
            if (TextUtils.isEmpty(nickname)){
                return username;
            }else {
                return nickname;
            }
        }

        public Integer getRankNumber() {
            return rankNumber;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public Object getStarValue() {
            return starValue;
        }

        public Integer getTotalScore() {
            return totalScore;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            // Mirrors getNickname: a null or empty username yields nickname. Each getter defers
            // only when its own field is empty and reads the other field directly, so the two
            // cannot loop, and when both fields hold text each getter returns its own.
            if (TextUtils.isEmpty(username)){
                return nickname;
            }else {
                return username;
            }
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCelebrityId(String celebrityId) {
            this.celebrityId = celebrityId;
        }

        public void setFanLevelId(Integer fanLevelId) {
            this.fanLevelId = fanLevelId;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setLastInteractTime(Object lastInteractTime) {
            this.lastInteractTime = lastInteractTime;
        }

        public void setLikeCount(Object likeCount) {
            this.likeCount = likeCount;
        }

        public void setMemberStatus(Integer memberStatus) {
            this.memberStatus = memberStatus;
        }

        public void setMembershipType(Integer membershipType) {
            this.membershipType = membershipType;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRankNumber(Integer rankNumber) {
            this.rankNumber = rankNumber;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public void setStarValue(Object starValue) {
            this.starValue = starValue;
        }

        public void setTotalScore(Integer totalScore) {
            this.totalScore = totalScore;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
