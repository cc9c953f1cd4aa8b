/*
 * Holds summary figures for one entry plus a list of actor roles, each held in a nested ActorRole
 * record. The counts come in mixed forms: historyUsers, todayUsers and todayFireworks are strings,
 * while rank and totalFireworks are Integer, so only the last two can be used in arithmetic
 * without parsing.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class DetailsCountResponse {
    /**
     * Null until set. The getter and setter pass the same list reference, so a change made through
     * either is seen by both.
     */
    private List<ActorRole> actorRoles;
    private String coverOss;    // 星球封面
    private String historyUsers;    // 累积人数
    private String name;        // 星球名称
    private Integer rank;        // 当前星球排名
    private String todayFireworks;    // 今日星球应援值
    private String todayUsers;    // 今日应援人数
    /**
     * Integer, so the total is capped at 2147483647 and a larger value would not fit.
     */
    private Integer totalFireworks;    // 历史总星球应援值

    public List<ActorRole> getActorRoles() {
        return actorRoles;
    }

    public String getCoverOss() {
        return coverOss;
    }

    public String getHistoryUsers() {
        return historyUsers;
    }

    public String getName() {
        return name;
    }

    public Integer getRank() {
        return rank;
    }

    public String getTodayFireworks() {
        return todayFireworks;
    }

    public String getTodayUsers() {
        return todayUsers;
    }

    public Integer getTotalFireworks() {
        return totalFireworks;
    }

    public void setActorRoles(List<ActorRole> actorRoles) {
        this.actorRoles = actorRoles;
    }

    public void setCoverOss(String coverOss) {
        this.coverOss = coverOss;
    }

    public void setHistoryUsers(String historyUsers) {
        this.historyUsers = historyUsers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setTodayFireworks(String todayFireworks) {
        this.todayFireworks = todayFireworks;
    }

    public void setTodayUsers(String todayUsers) {
        this.todayUsers = todayUsers;
    }

    public void setTotalFireworks(Integer totalFireworks) {
        this.totalFireworks = totalFireworks;
    }

    /**
     * Static, so it can be created without an outer DetailsCountResponse. All its fields are boxed
     * and stay null until set.
     */
    public static class ActorRole {
        private String avatar;
        private String celebrityId;
        /**
         * isLeading is an Integer, not a Boolean, so callers must test its numeric value rather
         * than its truth.
         */
        private Integer isLeading;
        /**
         * playletId and wechatUserId are Long while celebrityId is a String. Compare the Long ids
         * with equals, since == checks references outside the cached range of -128 to 127.
         */
        private Long playletId;
        private String realName;
        private String roleName;
        private Long wechatUserId;

        public String getAvatar() {
            return avatar;
        }

        public String getCelebrityId() {
            return celebrityId;
        }

        public Integer getIsLeading() {
            return isLeading;
        }

        public Long getPlayletId() {
            return playletId;
        }

        public String getRealName() {
            return realName;
        }

        public String getRoleName() {
            return roleName;
        }

        public Long getWechatUserId() {
            return wechatUserId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCelebrityId(String celebrityId) {
            this.celebrityId = celebrityId;
        }

        public void setIsLeading(Integer isLeading) {
            this.isLeading = isLeading;
        }

        public void setPlayletId(Long playletId) {
            this.playletId = playletId;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setWechatUserId(Long wechatUserId) {
            this.wechatUserId = wechatUserId;
        }
    }
}
