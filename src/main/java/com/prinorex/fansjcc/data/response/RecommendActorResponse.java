/*
 * Holds one recommended actor's profile fields and can turn them into a FansClubResponse through
 * toFansClubResponse. That method copies six fields under the same names and maps intro to the
 * description. It sets follow and check-in to false whatever isFollow holds. Fields it does not
 * read, such as userId, dyFansNum and fansNickName, stay only on this object.
 */
package com.prinorex.fansjcc.data.response;

public class RecommendActorResponse {

    private String avatar;
    private String celebrityId;
    private Integer dyFansNum;
    private String fansNickName;
    private String intro;
    /**
     * isFollow is an Integer here, not a Boolean, and the conversion below never reads it.
     */
    private Integer isFollow;
    private Boolean isHasSettledIn;
    private String nickname;
    private Integer totalMembers;
    private Integer totalPosts;
    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public Integer getDyFansNum() {
        return dyFansNum;
    }

    public String getFansNickName() {
        return fansNickName;
    }

    /**
     * The getter and setter drop the leading 'is' of the field isHasSettledIn. The wrapper type
     * means the value may be null.
     */
    public Boolean getHasSettledIn() {
        return isHasSettledIn;
    }

    public String getIntro() {
        return intro;
    }

    public Integer getIsFollow() {
        return isFollow;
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

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setDyFansNum(Integer dyFansNum) {
        this.dyFansNum = dyFansNum;
    }

    public void setFansNickName(String fansNickName) {
        this.fansNickName = fansNickName;
    }

    public void setHasSettledIn(Boolean isHasSettledIn) {
        this.isHasSettledIn = isHasSettledIn;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds a new FansClubResponse on every call. The copied values are Strings, Integers and a
     * Boolean, which are all immutable, so later setter calls on this object do not change an
     * entity that was already built.
     */
    public FansClubResponse toFansClubResponse() {
        FansClubResponse entity = new FansClubResponse();
        entity.setCelebrityId(celebrityId);
        entity.setNickname(nickname);
        entity.setAvatar(avatar);
        entity.setTotalPosts(totalPosts);
        entity.setTotalMembers(totalMembers);
        entity.setHasSettledIn(isHasSettledIn);
        // intro becomes the description, and a null intro is passed through as null.
        entity.setDescription(intro);
        // Both flags are fixed to false. Check-in has no source field in this class, and the
        // Integer isFollow is ignored.
        entity.setFollow(Boolean.FALSE);
        entity.setCheckin(Boolean.FALSE);

        return entity;
    }
}
