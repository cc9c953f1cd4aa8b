package com.prinorex.fansjcc.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// 粉贡榜
public class GetFanContributionRankResponse {

    @SerializedName("actorInfo")
    private ActorInfo actorInfo;
    @SerializedName("rankList")
    private List<RankData> rankList;
    /**
     * starlightMonthId is a primitive int, so when the key is absent Gson leaves it at 0 rather
     * than null.
     */
    @SerializedName("starlightMonthId")
    private int starlightMonthId;

    public ActorInfo getActorInfo() {
        return actorInfo;
    }

    public List<RankData> getRankList() {
        return rankList;
    }

    public int getStarlightMonthId() {
        return starlightMonthId;
    }

    public void setActorInfo(ActorInfo actorInfo) {
        this.actorInfo = actorInfo;
    }

    public void setRankList(List<RankData> rankList) {
        this.rankList = rankList;
    }

    public void setStarlightMonthId(int starlightMonthId) {
        this.starlightMonthId = starlightMonthId;
    }

    /**
     * Header data for the ranked actor. rankNum, year and totalStarlights arrive as Strings, so
     * any numeric use needs parsing.
     */
    public static class ActorInfo {

        @SerializedName("celebrityAvatar")
        private String celebrityAvatar;
        @SerializedName("celebrityId")
        private String celebrityId;
        @SerializedName("celebrityNickname")
        private String celebrityNickname;
        /**
         * gender is a primitive int, yet its getter returns Integer and its setter takes Integer.
         * The getter autoboxes and never returns null, while setGender(null) throws
         * NullPointerException on unboxing, so callers must pass a non-null value. When the key is
         * absent, Gson leaves it at 0.
         */
        @SerializedName("gender")
        private int gender;
        @SerializedName("monthCn")
        private String monthCn;
        @SerializedName("rankNum")
        private String rankNum;
        @SerializedName("year")
        private String year;

        /**
         * status has no annotation, so Gson matches it by the field name itself. Because it is
         * typed Object, it takes any JSON value, which Gson turns into a String, Double, Boolean,
         * map or list depending on its shape.
         */
        private Object status;
        @SerializedName("totalStarlights")
        private String totalStarlights;

        public String getCelebrityAvatar() {
            return celebrityAvatar;
        }

        public String getCelebrityId() {
            return celebrityId;
        }

        public String getCelebrityNickname() {
            return celebrityNickname;
        }

        public Integer getGender() {
            return gender;
        }

        public String getMonthCn() {
            return monthCn;
        }

        public String getRankNum() {
            return rankNum;
        }

        public Object getStatus() {
            return status;
        }

        public String getTotalStarlights() {
            return totalStarlights;
        }

        public String getYear() {
            return year;
        }

        public void setCelebrityAvatar(String celebrityAvatar) {
            this.celebrityAvatar = celebrityAvatar;
        }

        public void setCelebrityId(String celebrityId) {
            this.celebrityId = celebrityId;
        }

        public void setCelebrityNickname(String celebrityNickname) {
            this.celebrityNickname = celebrityNickname;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public void setMonthCn(String monthCn) {
            this.monthCn = monthCn;
        }

        public void setRankNum(String rankNum) {
            this.rankNum = rankNum;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setTotalStarlights(String totalStarlights) {
            this.totalStarlights = totalStarlights;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * One ranking row. Fields without annotations, such as rankNum, userId and level, are read
     * under their own names only. The box fields with alternate names also accept snake_case keys
     * such as box_id.
     */
    public static class RankData {

        private String avatar;
        /**
         * Gson writes this field as boxRuleId and reads it from either boxRuleId or box_rule_id.
         */
        @SerializedName(value = "boxRuleId", alternate = {"box_rule_id"})
        private Long boxRuleId;
        private String rankNum;
        private Integer starlightMonthId;
        /**
         * totalDkpCount is a Long while totalVoteCount is an Integer, and both are null when the
         * key is absent.
         */
        private Long totalDkpCount;
        private Integer totalVoteCount;
        private Long userId;
        private String username;
        private Integer level;

        // 宝箱相关信息
        @SerializedName(value = "boxId", alternate = {"box_id"})
        private Long boxId;

        @SerializedName(value = "boxLevel", alternate = {"box_level"})
        private Integer boxLevel;

        @SerializedName(value = "boxContribute", alternate = {"box_contribute"})
        private Integer boxContribute;

        // 会员/档位信息
        private Integer membershipType;

        /**
         * memberStatus, like membershipType above, is an Integer whose values have no meaning
         * fixed in this class; both stay null when absent.
         */
        private Integer memberStatus;

        /**
         * The decoration list is kept and returned by reference, and it is null when the key is
         * absent.
         */
        private List<UserDecorItem> usingDecorationList;

        public String getAvatar() {
            return avatar;
        }

        public Integer getBoxContribute() {
            return boxContribute;
        }

        public Long getBoxId() {
            return boxId;
        }

        public Integer getBoxLevel() {
            return boxLevel;
        }

        public Long getBoxRuleId() {
            return boxRuleId;
        }

        public Integer getLevel() {
            return level;
        }

        public Integer getMemberStatus() {
            return memberStatus;
        }

        public Integer getMembershipType() {
            return membershipType;
        }

        public String getRankNum() {
            return rankNum;
        }

        public Integer getStarlightMonthId() {
            return starlightMonthId;
        }

        public Long getTotalDkpCount() {
            return totalDkpCount;
        }

        public Integer getTotalVoteCount() {
            return totalVoteCount;
        }

        public Long getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public List<UserDecorItem> getUsingDecorationList() {
            return usingDecorationList;
        }

        /**
         * 详情接口入参：优先 boxRuleId，无则用 boxId
         */
        public Long resolveBoxRuleIdForDetailApi() {
            // boxRuleId wins whenever it is set. With boxRuleId 5 and boxId 9 the result is 5, and
            // with boxRuleId null and boxId 9 it is 9. With both null it returns null, so callers
            // must check the result before use.
            if (boxRuleId != null) {
                return boxRuleId;
            }
            return boxId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBoxContribute(Integer boxContribute) {
            this.boxContribute = boxContribute;
        }

        public void setBoxId(Long boxId) {
            this.boxId = boxId;
        }

        public void setBoxLevel(Integer boxLevel) {
            this.boxLevel = boxLevel;
        }

        public void setBoxRuleId(Long boxRuleId) {
            this.boxRuleId = boxRuleId;
        }


        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setMemberStatus(Integer memberStatus) {
            this.memberStatus = memberStatus;
        }

        public void setMembershipType(Integer membershipType) {
            this.membershipType = membershipType;
        }

        public void setRankNum(String rankNum) {
            this.rankNum = rankNum;
        }

        public void setStarlightMonthId(Integer starlightMonthId) {
            this.starlightMonthId = starlightMonthId;
        }

        public void setTotalDkpCount(Long totalDkpCount) {
            this.totalDkpCount = totalDkpCount;
        }

        public void setTotalVoteCount(Integer totalVoteCount) {
            this.totalVoteCount = totalVoteCount;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUsingDecorationList(List<UserDecorItem> usingDecorationList) {
            this.usingDecorationList = usingDecorationList;
        }

        /**
         * Returns true when either box id is set, which is exactly when
         * resolveBoxRuleIdForDetailApi() returns non-null. Checking this first guarantees that
         * call yields a usable id.
         */
        public boolean shouldShowStarlightBoxEntry() {
            return boxRuleId != null || boxId != null;
        }
    }
}
