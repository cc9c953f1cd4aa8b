/*
 * Holds one actor row of the honor rank, with a nested medal list and activity. The nickname,
 * month id, follow, sign, block, streak and activity fields have setters, so a screen can change a
 * row in place after an action and the rest stay read-only. Every field is boxed or a String, so
 * each may be null.
 */
package com.prinorex.fansjcc.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * One actor row of the star-light honor rank (starlightHonor/app/getMonthRankList, followActorsV3, search).
 * Counts such as totalStarlights and monthMedalCount are Strings, as in GetMonthRankListResponse.
 */
public class StarLightHonorResponse {

    private String celebrityId;
    private String celebrityNickname;
    private String celebrityAvatar;
    private Integer gender;
    /**
     * A String like the counts: parse it before comparing ranks, since as text "10" sorts before
     * "9".
     */
    private String rankNum;
    private String totalStarlights;
    private String monthMedalCount;
    private String todayFootprint;
    private Integer monthRankId;
    /**
     * Read through isIsCurrentMonth, which returns a Boolean that may be null; Boolean.TRUE.equals
     * tests it without unboxing.
     */
    private Boolean isCurrentMonth;
    private Integer authority;
    private Integer isFollow;
    private Integer isSign;
    private Integer isBlock;
    private Integer continuousDays;
    /**
     * ActorMedalsDTO implements Serializable but this class does not, so only the medals can be
     * passed as Serializable, not a whole row.
     */
    private List<ActorMedalsDTO> actorMedals;
    /**
     * Null unless set or filled from JSON; setActivityVO replaces it on this row.
     */
    private StarLightHonorActivityResponse activityVO;

    public String getCelebrityId() {
        return celebrityId;
    }

    public String getCelebrityNickname() {
        return celebrityNickname;
    }

    public void setCelebrityNickname(String celebrityNickname) {
        this.celebrityNickname = celebrityNickname;
    }

    public String getCelebrityAvatar() {
        return celebrityAvatar;
    }

    public Integer getGender() {
        return gender;
    }

    public String getRankNum() {
        return rankNum;
    }

    public String getTotalStarlights() {
        return totalStarlights;
    }

    public String getMonthMedalCount() {
        return monthMedalCount;
    }

    public String getTodayFootprint() {
        return todayFootprint;
    }

    public Integer getMonthRankId() {
        return monthRankId;
    }

    public void setMonthRankId(Integer monthRankId) {
        this.monthRankId = monthRankId;
    }

    /**
     * The getter name puts "is" before the field name isCurrentMonth.
     */
    public Boolean isIsCurrentMonth() {
        return isCurrentMonth;
    }

    public Integer getAuthority() {
        return authority;
    }

    public Integer getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }

    public Integer getIsSign() {
        return isSign;
    }

    public void setIsSign(Integer isSign) {
        this.isSign = isSign;
    }

    public Integer getIsBlock() {
        return isBlock;
    }

    /**
     * Named setBlock, yet it writes the isBlock field that getIsBlock reads.
     */
    public void setBlock(Integer isBlock) {
        this.isBlock = isBlock;
    }

    public Integer getContinuousDays() {
        return continuousDays;
    }

    public void setContinuousDays(Integer continuousDays) {
        this.continuousDays = continuousDays;
    }

    public List<ActorMedalsDTO> getActorMedals() {
        return actorMedals;
    }

    public StarLightHonorActivityResponse getActivityVO() {
        return activityVO;
    }

    public void setActivityVO(StarLightHonorActivityResponse activityVO) {
        this.activityVO = activityVO;
    }

    /** A medal of the actor; ActorInfoResponse keeps a list of these, so it is Serializable too. */
    public static class ActorMedalsDTO implements Serializable {

        /**
         * Each medal field except honorType has both a getter and a setter, so a medal can be
         * built or changed on the client.
         */
        private String medalType;
        private String medalName;
        private String medalImageUrl;
        private String description;
        private String createTime;
        private String honorType;
        /**
         * Boxed, so it is null when missing.
         */
        private Integer status;

        public String getMedalType() {
            return medalType;
        }

        public void setMedalType(String medalType) {
            this.medalType = medalType;
        }

        public String getMedalName() {
            return medalName;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        public String getMedalImageUrl() {
            return medalImageUrl;
        }

        public void setMedalImageUrl(String medalImageUrl) {
            this.medalImageUrl = medalImageUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHonorType(String honorType) {
            this.honorType = honorType;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
