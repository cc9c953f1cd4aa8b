/*
 * Holds fan contribution data keyed by a starlightMonthId: actor info, a block of counters, a rank
 * list and the current user's own entry. It reuses ActorInfo and RankData from
 * GetFanContributionRankResponse, so any change to those nested classes also changes what this
 * class carries. The counters live in ContributeVODTO, whose fields are all Strings. Every member
 * only stores or returns its field.
 */
package com.prinorex.fansjcc.data.response;

public class GetFanContributionRankDateResponse {

    /**
     * starlightMonthId is an Integer here and may be null, while GetFanContributionRankResponse
     * keeps it as a primitive int that reads 0 when unset.
     */
    private Integer starlightMonthId;
    private GetFanContributionRankResponse.ActorInfo actorInfo;
    private ContributeVODTO contributeVO;
    /**
     * rankList is typed Object, not List<RankData> as in GetFanContributionRankResponse, so a
     * caller must check its runtime type before casting or iterating.
     */
    private Object rankList;
    /**
     * currentUserInfo uses the same RankData type as the ranking rows, so its box helpers,
     * shouldShowStarlightBoxEntry() and resolveBoxRuleIdForDetailApi(), work on it as well.
     */
    private GetFanContributionRankResponse.RankData currentUserInfo;

    public GetFanContributionRankResponse.ActorInfo getActorInfo() {
        return actorInfo;
    }

    public ContributeVODTO getContributeVO() {
        return contributeVO;
    }

    public GetFanContributionRankResponse.RankData getCurrentUserInfo() {
        return currentUserInfo;
    }

    public Object getRankList() {
        return rankList;
    }

    public Integer getStarlightMonthId() {
        return starlightMonthId;
    }

    public void setActorInfo(GetFanContributionRankResponse.ActorInfo actorInfo) {
        this.actorInfo = actorInfo;
    }

    public void setContributeVO(ContributeVODTO contributeVO) {
        this.contributeVO = contributeVO;
    }

    public void setCurrentUserInfo(GetFanContributionRankResponse.RankData currentUserInfo) {
        this.currentUserInfo = currentUserInfo;
    }

    public void setRankList(Object rankList) {
        this.rankList = rankList;
    }

    public void setStarlightMonthId(Integer starlightMonthId) {
        this.starlightMonthId = starlightMonthId;
    }

    /**
     * Holds five today counters and five month counters, all stored as Strings. Arithmetic or
     * sorting needs parsing first, for example Long.parseLong("12") before adding. A null or
     * non-numeric value makes that call throw, so the caller must handle it.
     */
    public static class ContributeVODTO {

        private String todayGroupNum;
        private String todayStarlight;
        private String monthFansGroupNum;
        private String todayFansNum;
        private String monthActivityNum;
        private String monthFansNum;
        private String monthStarlight;
        private String todayActivityNum;
        private String todayGroupStarlight;
        private String monthGroupStarlight;

        public String getMonthActivityNum() {
            return monthActivityNum;
        }

        public String getMonthFansGroupNum() {
            return monthFansGroupNum;
        }

        public String getMonthFansNum() {
            return monthFansNum;
        }

        public String getMonthGroupStarlight() {
            return monthGroupStarlight;
        }

        public String getMonthStarlight() {
            return monthStarlight;
        }

        public String getTodayActivityNum() {
            return todayActivityNum;
        }

        public String getTodayFansNum() {
            return todayFansNum;
        }

        public String getTodayGroupNum() {
            return todayGroupNum;
        }

        public String getTodayGroupStarlight() {
            return todayGroupStarlight;
        }

        public String getTodayStarlight() {
            return todayStarlight;
        }

        public void setMonthActivityNum(String monthActivityNum) {
            this.monthActivityNum = monthActivityNum;
        }

        public void setMonthFansGroupNum(String monthFansGroupNum) {
            this.monthFansGroupNum = monthFansGroupNum;
        }

        public void setMonthFansNum(String monthFansNum) {
            this.monthFansNum = monthFansNum;
        }

        public void setMonthGroupStarlight(String monthGroupStarlight) {
            this.monthGroupStarlight = monthGroupStarlight;
        }

        public void setMonthStarlight(String monthStarlight) {
            this.monthStarlight = monthStarlight;
        }

        public void setTodayActivityNum(String todayActivityNum) {
            this.todayActivityNum = todayActivityNum;
        }

        public void setTodayFansNum(String todayFansNum) {
            this.todayFansNum = todayFansNum;
        }

        public void setTodayGroupNum(String todayGroupNum) {
            this.todayGroupNum = todayGroupNum;
        }

        public void setTodayGroupStarlight(String todayGroupStarlight) {
            this.todayGroupStarlight = todayGroupStarlight;
        }

        public void setTodayStarlight(String todayStarlight) {
            this.todayStarlight = todayStarlight;
        }
    }
}
