/*
 * Reports a check-in result: achievement stages as a list of nested AchievementStagesDTO, an
 * achievement type, a certified-actor flag, the experience change, the count of check-in days, a
 * check-in flag and a ranking. Flags are boxed Booleans and lists are stored as given, so any of
 * them may be null.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class CheckInResponse {
    /**
     * Null until set, and returned without copying.
     */
    private List<AchievementStagesDTO> achievementStages;
    private String achievementType;
    private Boolean certifiedActor;
    /**
     * Experience change and ranking are Strings, so they must be parsed before any arithmetic or
     * ordering.
     */
    private String changeExperience;
    private Integer checkinDays;
    /**
     * Because the field is named isCheckin, its accessors are isIsCheckin and setIsCheckin. They
     * return and take a Boolean that may be null.
     */
    private Boolean isCheckin;
    private String ranking;

    public List<AchievementStagesDTO> getAchievementStages() {
        return achievementStages;
    }

    public String getAchievementType() {
        return achievementType;
    }

    public String getChangeExperience() {
        return changeExperience;
    }

    public Integer getCheckinDays() {
        return checkinDays;
    }

    public String getRanking() {
        return ranking;
    }

    public Boolean isCertifiedActor() {
        return certifiedActor;
    }

    public Boolean isIsCheckin() {
        return isCheckin;
    }

    public void setAchievementStages(List<AchievementStagesDTO> achievementStages) {
        this.achievementStages = achievementStages;
    }

    public void setAchievementType(String achievementType) {
        this.achievementType = achievementType;
    }

    public void setCertifiedActor(Boolean certifiedActor) {
        this.certifiedActor = certifiedActor;
    }

    public void setChangeExperience(String changeExperience) {
        this.changeExperience = changeExperience;
    }

    public void setCheckinDays(Integer checkinDays) {
        this.checkinDays = checkinDays;
    }

    public void setIsCheckin(Boolean isCheckin) {
        this.isCheckin = isCheckin;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    /**
     * Static nested type describing one achievement stage. stageValue is a String, not a number.
     */
    public static class AchievementStagesDTO {
        private String achieveName;
        /**
         * Boxed, so isIsReached() can return null, which is distinct from false.
         */
        private Boolean isReached;
        private String stageName;
        private String stageValue;

        public String getAchieveName() {
            return achieveName;
        }

        public String getStageName() {
            return stageName;
        }

        public String getStageValue() {
            return stageValue;
        }

        public Boolean isIsReached() {
            return isReached;
        }

        public void setAchieveName(String achieveName) {
            this.achieveName = achieveName;
        }

        public void setIsReached(Boolean isReached) {
            this.isReached = isReached;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public void setStageValue(String stageValue) {
            this.stageValue = stageValue;
        }
    }
}
