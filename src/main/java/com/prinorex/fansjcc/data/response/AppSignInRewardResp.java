/*
 * Describes the sign-in reward activity with the same outer fields as AppReferralRecallResp: code,
 * name, description, id, start and end times, and an in-activity flag. Its ConfigJsonDTO holds a
 * popup title and subtitle plus a list of RewardListDTO day rewards. Each reward gives a day
 * index, amount, description and type. All three levels only store and return values.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class AppSignInRewardResp {

    private String activityCode;

    private String activityDesc;

    private String activityName;

    private ConfigJsonDTO configJson;

    private String endTime;

    private Long id;

    /**
     * inActivity is a boxed Boolean read through isInActivity(). It is null when unset and is not
     * derived from startTime or endTime.
     */
    private Boolean inActivity;

    private String startTime;

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityName() {
        return activityName;
    }

    public ConfigJsonDTO getConfigJson() {
        return configJson;
    }

    public String getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public Boolean isInActivity() {
        return inActivity;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setConfigJson(ConfigJsonDTO configJson) {
        this.configJson = configJson;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInActivity(Boolean inActivity) {
        this.inActivity = inActivity;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Unlike the referral config, this one has no activityPage field.
     */
    public static class ConfigJsonDTO {

        private String popupSubTitle;

        private String popupTitle;

        /**
         * The list may be null or empty, and it keeps the order in which entries were set. There
         * is no lookup by dayIndex, so finding one day's reward means scanning the entries.
         */
        private List<RewardListDTO> rewardList;

        public String getPopupSubTitle() {
            return popupSubTitle;
        }

        public String getPopupTitle() {
            return popupTitle;
        }

        public List<RewardListDTO> getRewardList() {
            return rewardList;
        }

        public void setPopupSubTitle(String popupSubTitle) {
            this.popupSubTitle = popupSubTitle;
        }

        public void setPopupTitle(String popupTitle) {
            this.popupTitle = popupTitle;
        }

        public void setRewardList(List<RewardListDTO> rewardList) {
            this.rewardList = rewardList;
        }

        public static class RewardListDTO {

            /**
             * dayIndex and rewardAmount are boxed, so a missing value reads as null. Each entry
             * stands alone, and nothing checks for gaps or repeats in dayIndex across the list.
             */
            private Integer dayIndex;

            private Integer rewardAmount;

            private String rewardDesc;

            private String rewardType;

            public Integer getDayIndex() {
                return dayIndex;
            }

            public Integer getRewardAmount() {
                return rewardAmount;
            }

            public String getRewardDesc() {
                return rewardDesc;
            }

            public String getRewardType() {
                return rewardType;
            }

            public void setDayIndex(Integer dayIndex) {
                this.dayIndex = dayIndex;
            }

            public void setRewardAmount(Integer rewardAmount) {
                this.rewardAmount = rewardAmount;
            }

            public void setRewardDesc(String rewardDesc) {
                this.rewardDesc = rewardDesc;
            }

            public void setRewardType(String rewardType) {
                this.rewardType = rewardType;
            }
        }
    }
}
