/*
 * Holds one team row: its identity, level and status, the actor, member counts, DKP total and
 * rank, plus leader and MVP profiles. Every field is boxed or a String, so any may be null, and
 * numbers need a null check before unboxing.
 */
package com.prinorex.fansjcc.data.response;

/** A fans team in the team DKP rank lists. joined (0 member, 1 not, 2 applied) is set on the client after applying. */
public class GroupDkpItemBean {

    private Long groupId;
    private String groupName;
    private String groupLogo;
    private Integer groupLevel;
    private Integer groupStatus;
    private String celebrityName;
    /**
     * The count shown with maxMember; both must be non-null to show, for example, 3/10.
     */
    private Integer currentMember;
    private Integer maxMember;
    /**
     * A Long, so large DKP totals fit. It is null when missing.
     */
    private Long totalDkp;
    private Integer rank;
    private String leaderUserId;
    private String leaderUsername;
    private String leaderAvatar;
    private String mvpUserId;
    private String mvpUsername;
    private String mvpAvatar;
    private Integer joined;

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupLogo() {
        return groupLogo;
    }

    public Integer getGroupLevel() {
        return groupLevel;
    }

    public Integer getGroupStatus() {
        return groupStatus;
    }

    public String getCelebrityName() {
        return celebrityName;
    }

    public Integer getCurrentMember() {
        return currentMember;
    }

    public Integer getMaxMember() {
        return maxMember;
    }

    public Long getTotalDkp() {
        return totalDkp;
    }

    public Integer getRank() {
        return rank;
    }

    public String getLeaderUserId() {
        return leaderUserId;
    }

    public String getLeaderUsername() {
        return leaderUsername;
    }

    public String getLeaderAvatar() {
        return leaderAvatar;
    }

    public String getMvpUserId() {
        return mvpUserId;
    }

    public String getMvpUsername() {
        return mvpUsername;
    }

    public String getMvpAvatar() {
        return mvpAvatar;
    }

    public Integer getJoined() {
        return joined;
    }

    /**
     * The only setter; it changes this object in place, so every list holding the same row sees
     * the new value.
     */
    public void setJoined(Integer joined) {
        this.joined = joined;
    }
}
