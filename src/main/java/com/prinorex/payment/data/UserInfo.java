/*
 * Mutable data object for a user's profile, membership and session data, with a getter and setter
 * per field and no logic beyond storing values. The three Boolean fields isCurrentUserSelf,
 * isHasSettledIn and isVip each have two getters and two setters under different names, and all of
 * them read or write the same field, so a value set through one pair comes back through the other.
 * alreadyCheckInFlag and alreadyFollowFlag start at 0, and every other field starts null.
 */
package com.prinorex.payment.data;

/**
 * 用户信息
 */
public class UserInfo {
    private String endTime;
    private Integer isAuth;
    /**
     * Defaults to 0 rather than null, so getAlreadyCheckInFlag returns 0 until it is set
     * otherwise; passing null to the setter makes it null.
     */
    private Integer alreadyCheckInFlag =0;
    /**
     * token, refreshToken, accessToken and tokenType are stored independently, and nothing here
     * keeps them consistent with each other.
     */
    private String token;
    private String representativeWork;
    private String refreshToken;
    private String nickname;
    private String userId;
    private Integer isCertifiedActor;
    /**
     * Typed Object, so the getter returns whatever was stored; callers must check its runtime type
     * before casting.
     */
    private Object isHasNewMessage;
    private String avatar;
    private Integer visitorCount;
    /**
     * fansNum and fansCount are separate String fields, and each getter returns only its own
     * field.
     */
    private String fansNum;
    /**
     * isHasSettledIn backs getHasSettledIn, isIsHasSettledIn, setHasSettledIn and
     * setIsHasSettledIn.
     */
    private Boolean isHasSettledIn;
    private String startTime;
    private String city;
    /**
     * Starts at 0 like alreadyCheckInFlag, unlike the other fields.
     */
    private Integer alreadyFollowFlag =0;
    /**
     * Values such as height, rankNum, postNum, likeNum and followNum are Strings, and any
     * conversion to numbers is left to callers.
     */
    private String height;
    private String celebrityId;
    /**
     * isVip backs getVip, isIsVip, setVip and setIsVip.
     */
    private Boolean isVip;
    private String district;
    private String tokenType;
    private String fansCount;
    private String rankNum;
    private Integer membershipType;
    private String mobile;
    private String graduateSchool;
    private String postNum;
    private String accessToken;
    /**
     * isCurrentUserSelf backs getCurrentUserSelf, isIsCurrentUserSelf, setCurrentUserSelf and
     * setIsCurrentUserSelf.
     */
    private Boolean isCurrentUserSelf;
    private String likeNum;
    /**
     * memberStatus and membershipType are raw Integers with no meaning assigned here; unboxing a
     * null one throws NullPointerException.
     */
    private Integer memberStatus;
    private String followNum;
    private Integer month;
    private String intro;
    private String birth;
    private String province;
    /**
     * gender and month are Integers; as boxed types they may be null, and no range is checked.
     */
    private Integer gender;

    /**
     * Returns the stored access token as is, or null if it was never set.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public Integer getAlreadyCheckInFlag() {
        return alreadyCheckInFlag;
    }

    public Integer getAlreadyFollowFlag() {
        return alreadyFollowFlag;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirth() {
        return birth;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public String getCity() {
        return city;
    }

    /**
     * Same field as isIsCurrentUserSelf. It is a Boolean that may be null, so testing it in an if
     * unboxes it and throws when unset.
     */
    public Boolean getCurrentUserSelf() {
        return isCurrentUserSelf;
    }

    public String getDistrict() {
        return district;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public Integer getGender() {
        return gender;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    /**
     * Same field as isIsHasSettledIn.
     */
    public Boolean getHasSettledIn() {
        return isHasSettledIn;
    }

    public String getHeight() {
        return height;
    }

    public String getIntro() {
        return intro;
    }

    public Integer getIsAuth() {
        return isAuth;
    }

    public Integer getIsCertifiedActor() {
        return isCertifiedActor;
    }

    public Object getIsHasNewMessage() {
        return isHasNewMessage;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public Integer getMemberStatus() {
        return memberStatus;
    }

    public Integer getMembershipType() {
        return membershipType;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getMonth() {
        return month;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPostNum() {
        return postNum;
    }

    public String getProvince() {
        return province;
    }

    public String getRankNum() {
        return rankNum;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRepresentativeWork() {
        return representativeWork;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getToken() {
        return token;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Same field as isIsVip; null until set.
     */
    public Boolean getVip() {
        return isVip;
    }

    public Integer getVisitorCount() {
        return visitorCount;
    }

    /**
     * Second accessor for isCurrentUserSelf, giving the same result as getCurrentUserSelf.
     */
    public Boolean isIsCurrentUserSelf() {
        return isCurrentUserSelf;
    }

    public Boolean isIsHasSettledIn() {
        return isHasSettledIn;
    }

    public Boolean isIsVip() {
        return isVip;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Accepts null, which replaces the 0 default.
     */
    public void setAlreadyCheckInFlag(Integer alreadyCheckInFlag) {
        this.alreadyCheckInFlag = alreadyCheckInFlag;
    }

    public void setAlreadyFollowFlag(Integer alreadyFollowFlag) {
        this.alreadyFollowFlag = alreadyFollowFlag;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Writes the same field as setIsCurrentUserSelf.
     */
    public void setCurrentUserSelf(Boolean currentUserSelf) {
        isCurrentUserSelf = currentUserSelf;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    /**
     * Writes the same field as setIsHasSettledIn.
     */
    public void setHasSettledIn(Boolean hasSettledIn) {
        isHasSettledIn = hasSettledIn;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsAuth(Integer isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsCertifiedActor(Integer isCertifiedActor) {
        this.isCertifiedActor = isCertifiedActor;
    }

    public void setIsCurrentUserSelf(Boolean isCurrentUserSelf) {
        this.isCurrentUserSelf = isCurrentUserSelf;
    }

    /**
     * Stores any object, including null, without checks.
     */
    public void setIsHasNewMessage(Object isHasNewMessage) {
        this.isHasNewMessage = isHasNewMessage;
    }

    public void setIsHasSettledIn(Boolean isHasSettledIn) {
        this.isHasSettledIn = isHasSettledIn;
    }

    public void setIsVip(Boolean isVip) {
        this.isVip = isVip;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public void setMemberStatus(Integer memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setMembershipType(Integer membershipType) {
        this.membershipType = membershipType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPostNum(String postNum) {
        this.postNum = postNum;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRankNum(String rankNum) {
        this.rankNum = rankNum;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRepresentativeWork(String representativeWork) {
        this.representativeWork = representativeWork;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Writes the same field as setIsVip.
     */
    public void setVip(Boolean vip) {
        isVip = vip;
    }

    public void setVisitorCount(Integer visitorCount) {
        this.visitorCount = visitorCount;
    }
}
