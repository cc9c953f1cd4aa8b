/*
 * Holds the ranking details of one recommended playlet as a plain mutable bean, with a getter and
 * setter for each field and no logic of its own. Every field is an object type, so a field that
 * was never set reads back as null. The list setters store the caller's list object itself, not a
 * copy.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class MyPlayletRecommendResp {

    private String coverOss;
    private Long lastDayVotes;
    private String name;
    /**
     * The online date and the rank date are kept as raw strings, and nothing here parses them or
     * checks their format.
     */
    private String onlineDate;
    private Long playletId;
    private Long rank;
    private String rankDate;
    /**
     * The score is a string, while the vote counts and the rank are Long, so a caller must parse
     * the score before doing any arithmetic with it.
     */
    private String score;
    /**
     * Actor entries use the nested ActorRolesDTO type from PlayletRecommendRankResp, so any change
     * to that class also changes the shape of this one.
     */
    private List<PlayletRecommendRankResp.RecommendSubRanksDTO.ActorRolesDTO> actorRoles;
    private List<String> tags;
    private Long totalVotes;

    public List<PlayletRecommendRankResp.RecommendSubRanksDTO.ActorRolesDTO> getActorRoles() {
        return actorRoles;
    }

    public String getCoverOss() {
        return coverOss;
    }

    public Long getLastDayVotes() {
        return lastDayVotes;
    }

    public String getName() {
        return name;
    }

    public String getOnlineDate() {
        return onlineDate;
    }

    public Long getPlayletId() {
        return playletId;
    }

    public Long getRank() {
        return rank;
    }

    public String getRankDate() {
        return rankDate;
    }

    public String getScore() {
        return score;
    }

    public List<String> getTags() {
        return tags;
    }

    public Long getTotalVotes() {
        return totalVotes;
    }

    public void setActorRoles(List<PlayletRecommendRankResp.RecommendSubRanksDTO.ActorRolesDTO> actorRoles) {
        this.actorRoles = actorRoles;
    }

    public void setCoverOss(String coverOss) {
        this.coverOss = coverOss;
    }

    public void setLastDayVotes(Long lastDayVotes) {
        this.lastDayVotes = lastDayVotes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineDate(String onlineDate) {
        this.onlineDate = onlineDate;
    }

    public void setPlayletId(Long playletId) {
        this.playletId = playletId;
    }

    public void setRank(Long rank) {
        this.rank = rank;
    }

    public void setRankDate(String rankDate) {
        this.rankDate = rankDate;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTotalVotes(Long totalVotes) {
        this.totalVotes = totalVotes;
    }
}
