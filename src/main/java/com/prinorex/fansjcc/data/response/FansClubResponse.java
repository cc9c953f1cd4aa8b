/*
 * Holds one fan-club record as plain fields, each with a getter and setter; nothing is computed or
 * checked, so each value reads back exactly as it was last set. The Boolean accessors drop the
 * "is" prefix of their fields, so getCheckin reads isCheckin and setFollow writes isFollow. This
 * matters to any caller or mapper that matches properties by accessor name.
 */
package com.prinorex.fansjcc.data.response;

public class FansClubResponse {
    /**
     * This is the only field with a default, so a fresh instance reports false here while the
     * other Booleans start null. Passing null to setHasSettledIn makes it null again.
     */
    private Boolean isHasSettledIn = false;
    private String avatar;
    private String celebrityId;
    private Boolean isCheckin;
    private String description;
    private String fansNickName;
    private Boolean isFollow;
    /**
     * The Integer fields may be null, and unboxing one into an int without a check throws
     * NullPointerException.
     */
    private Integer memberLevel;
    private String nickname;
    private Integer totalMembers;
    private Integer totalPosts;

    public String getAvatar() {
        return avatar;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public Boolean getCheckin() {
        return isCheckin;
    }

    public String getDescription() {
        return description;
    }

    public String getFansNickName() {
        return fansNickName;
    }

    public Boolean getFollow() {
        return isFollow;
    }

    public Boolean getHasSettledIn() {
        return isHasSettledIn;
    }

    public Integer getMemberLevel() {
        return memberLevel;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getTotalMembers() {
        return totalMembers;
    }

    public Integer getTotalPosts() {
        return totalPosts;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setCheckin(Boolean checkin) {
        isCheckin = checkin;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFansNickName(String fansNickName) {
        this.fansNickName = fansNickName;
    }

    public void setFollow(Boolean follow) {
        isFollow = follow;
    }

    public void setHasSettledIn(Boolean hasSettledIn) {
        isHasSettledIn = hasSettledIn;
    }

    public void setMemberLevel(Integer memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTotalMembers(Integer totalMembers) {
        this.totalMembers = totalMembers;
    }

    public void setTotalPosts(Integer totalPosts) {
        this.totalPosts = totalPosts;
    }
}
