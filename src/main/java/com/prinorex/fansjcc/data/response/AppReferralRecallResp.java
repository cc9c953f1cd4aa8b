/*
 * Describes the referral recall activity: its code, name, description, id, time window and whether
 * the user is in it. It also holds a nested config with popup text, an activity page and a per-day
 * reward list. The three levels (the outer fields, ConfigJsonDTO, then RewardListDTO entries) are
 * plain beans with getters and setters and no derived values. Its shape matches
 * AppSignInRewardResp, except that this config also has activityPage.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class AppReferralRecallResp {

    private String activityCode;

    private String activityDesc;

    private String activityName;

    /**
     * configJson holds a nested object rather than raw text, and it is null when no config was
     * set.
     */
    private ConfigJsonDTO configJson;

    /**
     * startTime and endTime are plain strings, and inActivity is not computed from them. The flag
     * and the window can therefore disagree if they are set separately.
     */
    private String endTime;

    private Long id;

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

    /**
     * A boxed Boolean behind an is-prefixed getter. It can return null, so callers should not
     * unbox it directly.
     */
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

    public static class ConfigJsonDTO {

        private String activityPage;

        private String popupSubTitle;

        private String popupTitle;

        private List<RewardListDTO> rewardList;

        public String getActivityPage() {
            return activityPage;
        }

        public String getPopupSubTitle() {
            return popupSubTitle;
        }

        public String getPopupTitle() {
            return popupTitle;
        }

        public List<RewardListDTO> getRewardList() {
            return rewardList;
        }

        public void setActivityPage(String activityPage) {
            this.activityPage = activityPage;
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

        /**
         * One reward step, where dayIndex names the day it belongs to. Nothing here checks that
         * the indexes within rewardList are unique or in order.
         */
        public static class RewardListDTO {

            private Integer dayIndex;

            private Integer rewardAmount;

            private String rewardDesc;

            /**
             * rewardType is free text, so the kinds of reward are not limited to a fixed set here.
             */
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
