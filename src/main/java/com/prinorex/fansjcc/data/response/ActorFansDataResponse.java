/*
 * Holds an actor's fan statistics: cumulative counts by fan tier and group, and counts for the
 * current day's follows, likes, check-ins, new fans and assemblies. Each value is stored and
 * returned unchanged by a matching getter and setter pair. Nothing here computes, validates or
 * relates one count to another.
 */
package com.prinorex.fansjcc.data.response;

public class ActorFansDataResponse {
    /**
     * Every count is an Integer wrapper, so an unset count reads back as null. Unboxing it in
     * arithmetic or string formatting throws NullPointerException, and no getter substitutes 0.
     */
    private Integer diamondFansNum;
    private Integer fansGroupNum;
    private Integer goldFansNum;
    /**
     * The today-prefixed counts sit beside the cumulative tier counts as independent fields. No
     * total here is derived from a daily value, or the other way round.
     */
    private Integer todayAssembleNum;
    private Integer todayCheckinNum;
    private Integer todayFansNum;
    private Integer todayFollowNum;
    private Integer todayLikeNum;
    private Integer vipFansNum;

    public Integer getDiamondFansNum() {
        return diamondFansNum;
    }

    public Integer getFansGroupNum() {
        return fansGroupNum;
    }

    public Integer getGoldFansNum() {
        return goldFansNum;
    }

    public Integer getTodayAssembleNum() {
        return todayAssembleNum;
    }

    public Integer getTodayCheckinNum() {
        return todayCheckinNum;
    }

    public Integer getTodayFansNum() {
        return todayFansNum;
    }

    public Integer getTodayFollowNum() {
        return todayFollowNum;
    }

    public Integer getTodayLikeNum() {
        return todayLikeNum;
    }

    public Integer getVipFansNum() {
        return vipFansNum;
    }

    public void setDiamondFansNum(Integer diamondFansNum) {
        this.diamondFansNum = diamondFansNum;
    }

    public void setFansGroupNum(Integer fansGroupNum) {
        this.fansGroupNum = fansGroupNum;
    }

    public void setGoldFansNum(Integer goldFansNum) {
        this.goldFansNum = goldFansNum;
    }

    public void setTodayAssembleNum(Integer todayAssembleNum) {
        this.todayAssembleNum = todayAssembleNum;
    }

    public void setTodayCheckinNum(Integer todayCheckinNum) {
        this.todayCheckinNum = todayCheckinNum;
    }

    public void setTodayFansNum(Integer todayFansNum) {
        this.todayFansNum = todayFansNum;
    }

    public void setTodayFollowNum(Integer todayFollowNum) {
        this.todayFollowNum = todayFollowNum;
    }

    public void setTodayLikeNum(Integer todayLikeNum) {
        this.todayLikeNum = todayLikeNum;
    }

    public void setVipFansNum(Integer vipFansNum) {
        this.vipFansNum = vipFansNum;
    }
}
