/*
 * Holds one entry of a star-light box list as boxed fields that read as null until filled; setId
 * is the only setter, so id is the one value callers can change after the item arrives.
 */
package com.prinorex.fansjcc.data.response;

/** A star-light box won for an actor's monthly medal; status says whether it can be claimed, expireSeconds how long it still can. */
public class StarlightBoxListItem {

    private Long id;
    private Integer boxLevel;
    private String boxImageUrl;
    private String celebrityName;
    private String targetMonth;
    private String medalName;
    private Integer rankAtUnlock;
    private Integer rewardStarlight;
    /**
     * A free-form String rather than an enum, so callers match it against their own literals, and
     * an unknown value passes through unchanged.
     */
    private String status;
    private Long expireSeconds;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getBoxLevel() {
        return boxLevel;
    }

    public String getBoxImageUrl() {
        return boxImageUrl;
    }

    public String getCelebrityName() {
        return celebrityName;
    }

    public String getTargetMonth() {
        return targetMonth;
    }

    public String getMedalName() {
        return medalName;
    }

    public Integer getRankAtUnlock() {
        return rankAtUnlock;
    }

    public Integer getRewardStarlight() {
        return rewardStarlight;
    }

    public String getStatus() {
        return status;
    }

    public Long getExpireSeconds() {
        return expireSeconds;
    }
}
