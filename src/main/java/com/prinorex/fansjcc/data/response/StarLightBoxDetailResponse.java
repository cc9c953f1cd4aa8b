/*
 * Describes one box and its medal state for a celebrity: the box identity, image, level and rule,
 * the unlock condition and gap, the current and next medal, a reward amount, and a list of medal
 * progress steps. It also carries a StarLightBabyBoxDetailReq from the request package, so a
 * request object travels inside this response. Every field is a boxed type or reference and stays
 * null until set. The nested MedalProgressListDTO holds each step's medal, level, progress and
 * achieved flag.
 */
package com.prinorex.fansjcc.data.response;

import com.prinorex.fansjcc.data.request.StarLightBabyBoxDetailReq;

import java.util.List;

// 响应模型类
public class StarLightBoxDetailResponse {

    private Long boxId;

    private String boxImageUrl;

    private Integer boxLevel;

    /**
     * Integer, whereas switchBoxRuleId is Long. Integer.equals on a Long is always false even for
     * the same number, so convert before comparing. Example: Integer 5 and Long 5 are not equal
     * under equals.
     */
    private Integer boxRuleId;

    /**
     * Text id, unlike the numeric box and snapshot ids.
     */
    private String celebrityId;

    private String celebrityName;

    /**
     * Free text kept alongside the numeric conditionStart and conditionEnd bounds; nothing here
     * derives one from the other.
     */
    private String conditionDesc;

    /**
     * conditionStart and conditionEnd are separate boxed bounds. Nothing here checks that start is
     * below end or that either one is set.
     */
    private Integer conditionEnd;

    private Integer conditionStart;

    /**
     * currentMedalLevel and currentMedalName sit beside medalLevel and medalName; both pairs are
     * stored separately and nothing here keeps them equal.
     */
    private Integer currentMedalLevel;

    private String currentMedalName;

    /**
     * Boxed rank; unboxing it when unset throws NullPointerException.
     */
    private Integer currentRank;

    /**
     * Long while nextRequiredCount is Integer. Mixing them in arithmetic widens the Integer to
     * long after unboxing, and either one being null throws.
     */
    private Long gapToUnlock;

    private Integer honorType;

    private String medalCode;

    private String medalImageUrl;

    private Integer medalLevel;

    private String medalName;

    /**
     * Stored and returned without copying, so edits through getMedalProgressList change this
     * object; it may be null rather than empty.
     */
    private List<MedalProgressListDTO> medalProgressList;

    private Integer medalType;

    private String nextMedalCode;

    private String nextMedalName;

    /**
     * Integer, but MedalProgressListDTO.requiredCount is Long, so counts from the two levels need
     * widening before they are compared.
     */
    private Integer nextRequiredCount;

    /**
     * Boxed Integer; the nested MedalProgressListDTO has its own process field of the same type.
     */
    private Integer process;

    /**
     * Holds a request object inside the response. The reference is stored and returned as is, so
     * changes made through getReq show up here.
     */
    private StarLightBabyBoxDetailReq req;

    /**
     * Long reward amount, null when unset rather than zero.
     */
    private Long rewardStarlight;

    private Long snapshotId;

    /**
     * Set independently of switchMedalType; nothing here keeps the pair consistent.
     */
    private Long switchBoxRuleId;

    private Integer switchMedalType;

    /**
     * targetMonth and unlockTime are plain text; their format is not checked here.
     */
    private String targetMonth;

    private Integer type;

    private String unlockTime;

    public Long getBoxId() {
        return this.boxId;
    }

    public String getBoxImageUrl() {
        return this.boxImageUrl;
    }

    public Integer getBoxLevel() {
        return this.boxLevel;
    }

    public Integer getBoxRuleId() {
        return this.boxRuleId;
    }

    public String getCelebrityId() {
        return this.celebrityId;
    }

    public String getCelebrityName() {
        return this.celebrityName;
    }

    public String getConditionDesc() {
        return this.conditionDesc;
    }

    public Integer getConditionEnd() {
        return this.conditionEnd;
    }

    public Integer getConditionStart() {
        return this.conditionStart;
    }

    public Integer getCurrentMedalLevel() {
        return this.currentMedalLevel;
    }

    public String getCurrentMedalName() {
        return this.currentMedalName;
    }

    public Integer getCurrentRank() {
        return this.currentRank;
    }

    public Long getGapToUnlock() {
        return this.gapToUnlock;
    }

    public Integer getHonorType() {
        return this.honorType;
    }

    public String getMedalCode() {
        return this.medalCode;
    }

    public String getMedalImageUrl() {
        return this.medalImageUrl;
    }

    public Integer getMedalLevel() {
        return this.medalLevel;
    }

    public String getMedalName() {
        return this.medalName;
    }

    public List<MedalProgressListDTO> getMedalProgressList() {
        return this.medalProgressList;
    }

    public Integer getMedalType() {
        return this.medalType;
    }

    public String getNextMedalCode() {
        return this.nextMedalCode;
    }

    public String getNextMedalName() {
        return this.nextMedalName;
    }

    public Integer getNextRequiredCount() {
        return this.nextRequiredCount;
    }

    public Integer getProcess() {
        return this.process;
    }

    public StarLightBabyBoxDetailReq getReq() {
        return this.req;
    }

    public Long getRewardStarlight() {
        return this.rewardStarlight;
    }

    public Long getSnapshotId() {
        return this.snapshotId;
    }

    public Long getSwitchBoxRuleId() {
        return this.switchBoxRuleId;
    }

    public Integer getSwitchMedalType() {
        return this.switchMedalType;
    }

    public String getTargetMonth() {
        return this.targetMonth;
    }

    public Integer getType() {
        return this.type;
    }

    public String getUnlockTime() {
        return this.unlockTime;
    }

    public void setBoxId(Long boxId) {
        this.boxId = boxId;
    }

    public void setBoxImageUrl(String boxImageUrl) {
        this.boxImageUrl = boxImageUrl;
    }

    public void setBoxLevel(Integer boxLevel) {
        this.boxLevel = boxLevel;
    }

    public void setBoxRuleId(Integer boxRuleId) {
        this.boxRuleId = boxRuleId;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setCelebrityName(String celebrityName) {
        this.celebrityName = celebrityName;
    }

    public void setConditionDesc(String conditionDesc) {
        this.conditionDesc = conditionDesc;
    }

    public void setConditionEnd(Integer conditionEnd) {
        this.conditionEnd = conditionEnd;
    }

    public void setConditionStart(Integer conditionStart) {
        this.conditionStart = conditionStart;
    }

    public void setCurrentMedalLevel(Integer currentMedalLevel) {
        this.currentMedalLevel = currentMedalLevel;
    }

    public void setCurrentMedalName(String currentMedalName) {
        this.currentMedalName = currentMedalName;
    }

    public void setCurrentRank(Integer currentRank) {
        this.currentRank = currentRank;
    }

    public void setGapToUnlock(Long gapToUnlock) {
        this.gapToUnlock = gapToUnlock;
    }

    public void setHonorType(Integer honorType) {
        this.honorType = honorType;
    }

    public void setMedalCode(String medalCode) {
        this.medalCode = medalCode;
    }

    public void setMedalImageUrl(String medalImageUrl) {
        this.medalImageUrl = medalImageUrl;
    }

    public void setMedalLevel(Integer medalLevel) {
        this.medalLevel = medalLevel;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setMedalProgressList(List<MedalProgressListDTO> medalProgressList) {
        this.medalProgressList = medalProgressList;
    }

    public void setMedalType(Integer medalType) {
        this.medalType = medalType;
    }

    public void setNextMedalCode(String nextMedalCode) {
        this.nextMedalCode = nextMedalCode;
    }

    public void setNextMedalName(String nextMedalName) {
        this.nextMedalName = nextMedalName;
    }

    public void setNextRequiredCount(Integer nextRequiredCount) {
        this.nextRequiredCount = nextRequiredCount;
    }

    public void setProcess(Integer process) {
        this.process = process;
    }

    public void setReq(StarLightBabyBoxDetailReq req) {
        this.req = req;
    }

    public void setRewardStarlight(Long rewardStarlight) {
        this.rewardStarlight = rewardStarlight;
    }

    public void setSnapshotId(Long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public void setSwitchBoxRuleId(Long switchBoxRuleId) {
        this.switchBoxRuleId = switchBoxRuleId;
    }

    public void setSwitchMedalType(Integer switchMedalType) {
        this.switchMedalType = switchMedalType;
    }

    public void setTargetMonth(String targetMonth) {
        this.targetMonth = targetMonth;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUnlockTime(String unlockTime) {
        this.unlockTime = unlockTime;
    }

    /**
     * Static nested class, so instances need no outer response object and can be built or read on
     * their own. One instance describes one medal step in medalProgressList.
     */
    public static class MedalProgressListDTO {
        /**
         * Boxed Boolean returned by isAchieved. Testing it directly unboxes it and throws
         * NullPointerException when null, so use Boolean.TRUE.equals.
         */
        private Boolean achieved;

        private String medalCode;

        private String medalImageUrl;

        private Integer medalLevel;

        private String medalName;

        private Integer process;

        /**
         * Long, unlike the Integer process field beside it. Comparing the two widens process to
         * long after both are unboxed. Example: process 30 and requiredCount 50 compare as 30L <
         * 50L.
         */
        private Long requiredCount;

        public String getMedalCode() {
            return this.medalCode;
        }

        public String getMedalImageUrl() {
            return this.medalImageUrl;
        }

        public Integer getMedalLevel() {
            return this.medalLevel;
        }

        public String getMedalName() {
            return this.medalName;
        }

        public Integer getProcess() {
            return this.process;
        }

        public Long getRequiredCount() {
            return this.requiredCount;
        }

        public Boolean isAchieved() {
            return this.achieved;
        }

        public void setAchieved(Boolean achieved) {
            this.achieved = achieved;
        }

        public void setMedalCode(String medalCode) {
            this.medalCode = medalCode;
        }

        public void setMedalImageUrl(String medalImageUrl) {
            this.medalImageUrl = medalImageUrl;
        }

        public void setMedalLevel(Integer medalLevel) {
            this.medalLevel = medalLevel;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        public void setProcess(Integer process) {
            this.process = process;
        }

        public void setRequiredCount(Long requiredCount) {
            this.requiredCount = requiredCount;
        }
    }
}
