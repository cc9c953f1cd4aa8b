/*
 * Holds four ranked lists of recommended playlets. Each list holds RecommendSubRanksDTO entries,
 * and each entry carries a list of ActorRolesDTO cast records. getList collects three of the four
 * lists into a list of lists in a fixed order and turns a missing list into an empty one. The
 * fourth list is reached only through its own getter. All three classes are plain mutable beans
 * whose setters store the given list objects as they are.
 */
package com.prinorex.fansjcc.data.response;

import java.util.ArrayList;
import java.util.List;

public class PlayletRecommendRankResp {

    private List<RecommendSubRanksDTO> dayRecommendSubRanks;

    private List<RecommendSubRanksDTO> monthRecommendSubRanks;

    private List<RecommendSubRanksDTO> platformRecommendSubRanks;

    /**
     * springRecommendSubRanks has its own getter and setter, but getList leaves it out.
     */
    private List<RecommendSubRanksDTO> springRecommendSubRanks;

    public List<RecommendSubRanksDTO> getDayRecommendSubRanks() {
        return dayRecommendSubRanks;
    }

    /**
     * Builds a new outer list on every call, always with exactly three entries in the order day,
     * month, platform, so index 0, 1 and 2 always mean those lists. A null field becomes a fresh
     * empty ArrayList, so the result never holds null. A non-null field is added as the same list
     * object, so edits made through the result reach the field. Example: with only
     * monthRecommendSubRanks set to two entries, the result is [[], [two entries], []] and has
     * size 3.
     */
    public List<List<RecommendSubRanksDTO>> getList() {
        List<List<RecommendSubRanksDTO>> list = new ArrayList<>();
        if (dayRecommendSubRanks != null) {
            list.add(dayRecommendSubRanks);
        } else {
            list.add(new ArrayList<RecommendSubRanksDTO>());
        }
        if (monthRecommendSubRanks != null) {
            list.add(monthRecommendSubRanks);
        } else {
            list.add(new ArrayList<RecommendSubRanksDTO>());
        }
        if (platformRecommendSubRanks != null) {
            list.add(platformRecommendSubRanks);
        } else {
            list.add(new ArrayList<RecommendSubRanksDTO>());
        }
        return list;
    }

    public List<RecommendSubRanksDTO> getMonthRecommendSubRanks() {
        return monthRecommendSubRanks;
    }

    public List<RecommendSubRanksDTO> getPlatformRecommendSubRanks() {
        return platformRecommendSubRanks;
    }

    public List<RecommendSubRanksDTO> getSpringRecommendSubRanks() {
        return springRecommendSubRanks;
    }

    public void setDayRecommendSubRanks(List<RecommendSubRanksDTO> dayRecommendSubRanks) {
        this.dayRecommendSubRanks = dayRecommendSubRanks;
    }

    public void setMonthRecommendSubRanks(List<RecommendSubRanksDTO> monthRecommendSubRanks) {
        this.monthRecommendSubRanks = monthRecommendSubRanks;
    }

    public void setPlatformRecommendSubRanks(List<RecommendSubRanksDTO> platformRecommendSubRanks) {
        this.platformRecommendSubRanks = platformRecommendSubRanks;
    }

    public void setSpringRecommendSubRanks(List<RecommendSubRanksDTO> springRecommendSubRanks) {
        this.springRecommendSubRanks = springRecommendSubRanks;
    }

    /**
     * One ranked playlet in a list, with its id, name, cover, total votes, rank trend and cast.
     */
    public static class RecommendSubRanksDTO {

        private List<ActorRolesDTO> actorRoles;
        private String coverOss;
        private Long playletId;
        private String playletName;
        private Integer rankTrend;
        private Long totalVotes;

        /**
         * Leaves every field null, to be filled in through the setters.
         */
        public RecommendSubRanksDTO() {
        }

        /**
         * Sets only the name and the cover. The id, votes, trend and actor list stay null, so code
         * that reads them from such an entry must allow for null.
         */
        public RecommendSubRanksDTO(String playletName, String coverOss) {
            this.playletName = playletName;
            this.coverOss = coverOss;
        }

        public List<ActorRolesDTO> getActorRoles() {
            return actorRoles;
        }

        public String getCoverOss() {
            return coverOss;
        }

        public Long getPlayletId() {
            return playletId;
        }

        public String getPlayletName() {
            return playletName;
        }

        public Integer getRankTrend() {
            return rankTrend;
        }

        public Long getTotalVotes() {
            return totalVotes;
        }

        public void setActorRoles(List<ActorRolesDTO> actorRoles) {
            this.actorRoles = actorRoles;
        }

        public void setCoverOss(String coverOss) {
            this.coverOss = coverOss;
        }

        public void setPlayletId(Long playletId) {
            this.playletId = playletId;
        }

        public void setPlayletName(String playletName) {
            this.playletName = playletName;
        }

        public void setRankTrend(Integer rankTrend) {
            this.rankTrend = rankTrend;
        }

        public void setTotalVotes(Long totalVotes) {
            this.totalVotes = totalVotes;
        }

        /**
         * One cast member of a playlet. MyPlayletRecommendResp also uses this type for its
         * actorRoles.
         */
        public static class ActorRolesDTO {

            private String avatar;
            private String celebrityId;
            /**
             * isLeading is an Integer, not a boolean, so it can be null when unset, and any value
             * test must allow for that.
             */
            private Integer isLeading;
            private Long playletId;
            private String realName;
            private String roleName;
            /**
             * playletId and wechatUserId are Long, while celebrityId is kept as a String.
             */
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
}
