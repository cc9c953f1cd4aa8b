/*
 * Holds one playlet card: name, coverOss string, online date, id, score, vote total, actor roles
 * and tags. The accessors store and return values unchanged, passing lists by reference.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class MyFollowPlayletCardResponse {
    private List<ActorRole> actorRoles;
    private String coverOss;
    private String name;
    /**
     * onlineDate is an unparsed String, so sorting by it as text works only if the source format
     * orders lexically.
     */
    private String onlineDate;
    private Long playletId;
    /**
     * score is a nullable Double and totalVotes a nullable Integer. Neither is range-checked, and
     * unboxing either while unset throws NullPointerException.
     */
    private Double score;
    /**
     * tags and tagsText are separate fields; setting one never updates the other, so the two can
     * disagree.
     */
    private List<String> tags;
    private String tagsText;
    private Integer totalVotes;

    public List<ActorRole> getActorRoles() {
        return this.actorRoles;
    }

    public String getCoverOss() {
        return this.coverOss;
    }

    public String getName() {
        return this.name;
    }

    public String getOnlineDate() {
        return this.onlineDate;
    }

    public Long getPlayletId() {
        return this.playletId;
    }

    public Double getScore() {
        return this.score;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public String getTagsText() {
        return this.tagsText;
    }

    public Integer getTotalVotes() {
        return this.totalVotes;
    }

    public void setActorRoles(List<ActorRole> actorRoles) {
        this.actorRoles = actorRoles;
    }

    public void setCoverOss(String coverOss) {
        this.coverOss = coverOss;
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

    public void setScore(Double score) {
        this.score = score;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTagsText(String tagsText) {
        this.tagsText = tagsText;
    }

    public void setTotalVotes(Integer totalVotes) {
        this.totalVotes = totalVotes;
    }
}
