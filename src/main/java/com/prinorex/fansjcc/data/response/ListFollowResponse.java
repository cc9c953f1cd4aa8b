/*
 * Mutable data holder for one profile-style list entry: 33 private fields, all boxed numbers,
 * Booleans or Strings, each with a plain getter and setter. The accessors do no validation,
 * conversion or side effects, so a field reads back exactly what was last set and stays null until
 * then.
 */
package com.prinorex.fansjcc.data.response;

/**
 * Every field is a wrapper type or String, so an absent value is null rather than 0 or false.
 * Unboxing a result such as getLevel() into an int throws NullPointerException when it was never
 * set. No equals, hashCode or toString is overridden, so two instances holding equal values are
 * still unequal.
 */
public class ListFollowResponse {
    /**
     * Flag-like fields in this class are Integer, not Boolean, so callers compare numbers. The
     * shown code gives no meaning to any particular value.
     */
    private Integer alreadyCheckInFlag;
    private Integer alreadyFollowFlag;
    private String avatar;
    private String birth;
    private String celebrityId;
    private String city;
    private String district;
    private Integer exp;
    /**
     * Counts such as fansCount, fansNum, followNum, likeNum, postNum and visitorCount are kept as
     * String. Arithmetic or numeric sorting needs parsing first, because a text sort puts "9"
     * after "10".
     */
    private String fansCount;
    /**
     * fansNum sits beside fansCount, and nothing here derives one from the other or keeps the two
     * in step.
     */
    private String fansNum;
    private String followNum;
    private Integer gender;
    private String graduateSchool;
    /**
     * height is free text, with no unit, format or range enforced.
     */
    private String height;
    private String intro;
    /**
     * isAuth and isCertifiedActor are Integer, so their accessors keep the prefix as getIsAuth and
     * getIsCertifiedActor. The Boolean flags below drop it.
     */
    private Integer isAuth;
    private Integer isCertifiedActor;
    /**
     * The three Boolean fields carry an "is" prefix, but their accessors (getCurrentUserSelf,
     * getHasSettledIn, getVip) do not. Bean introspection therefore sees properties named
     * currentUserSelf, hasSettledIn and vip, while field-based mapping sees isCurrentUserSelf,
     * isHasSettledIn and isVip. Renaming a field or an accessor can silently break one of the two.
     */
    private Boolean isCurrentUserSelf;
    private Boolean isHasSettledIn;
    private Boolean isVip;
    private Integer level;
    private String likeNum;
    private Integer memberStatus;
    private Integer membershipType;
    /**
     * month takes any Integer, including null or numbers outside 1 to 12, because no check is made
     * here.
     */
    private Integer month;
    private String nickname;
    private String postNum;
    private String province;
    /**
     * rankNum is stored as given; nothing orders entries by it or checks it against other entries.
     */
    private Integer rankNum;
    private String representativeWork;
    private Integer type;
    private String userId;
    private String visitorCount;

    public Integer getAlreadyCheckInFlag() {
        return this.alreadyCheckInFlag;
    }

    public Integer getAlreadyFollowFlag() {
        return this.alreadyFollowFlag;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getBirth() {
        return this.birth;
    }

    public String getCelebrityId() {
        return this.celebrityId;
    }

    public String getCity() {
        return this.city;
    }

    /**
     * Returns the boxed isCurrentUserSelf, which may be null.
     * Boolean.TRUE.equals(getCurrentUserSelf()) treats null like false without a
     * NullPointerException.
     */
    public Boolean getCurrentUserSelf() {
        return this.isCurrentUserSelf;
    }

    public String getDistrict() {
        return this.district;
    }

    public Integer getExp() {
        return this.exp;
    }

    public String getFansCount() {
        return this.fansCount;
    }

    public String getFansNum() {
        return this.fansNum;
    }

    public String getFollowNum() {
        return this.followNum;
    }

    public Integer getGender() {
        return this.gender;
    }

    public String getGraduateSchool() {
        return this.graduateSchool;
    }

    public Boolean getHasSettledIn() {
        return this.isHasSettledIn;
    }

    public String getHeight() {
        return this.height;
    }

    public String getIntro() {
        return this.intro;
    }

    public Integer getIsAuth() {
        return this.isAuth;
    }

    public Integer getIsCertifiedActor() {
        return this.isCertifiedActor;
    }

    public Integer getLevel() {
        return this.level;
    }

    public String getLikeNum() {
        return this.likeNum;
    }

    public Integer getMemberStatus() {
        return this.memberStatus;
    }

    public Integer getMembershipType() {
        return this.membershipType;
    }

    public Integer getMonth() {
        return this.month;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getPostNum() {
        return this.postNum;
    }

    public String getProvince() {
        return this.province;
    }

    public Integer getRankNum() {
        return this.rankNum;
    }

    public String getRepresentativeWork() {
        return this.representativeWork;
    }

    public Integer getType() {
        return this.type;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * A null from getVip means the value was never set, which is a separate state from false.
     */
    public Boolean getVip() {
        return this.isVip;
    }

    public String getVisitorCount() {
        return this.visitorCount;
    }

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
     * Like every setter here, it stores the argument as is, null included, with no range or format
     * check.
     */
    public void setCurrentUserSelf(Boolean isCurrentUserSelf) {
        this.isCurrentUserSelf = isCurrentUserSelf;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setExp(Integer exp) {
        this.exp = exp;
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

    public void setHasSettledIn(Boolean isHasSettledIn) {
        this.isHasSettledIn = isHasSettledIn;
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

    public void setLevel(Integer level) {
        this.level = level;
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

    public void setRankNum(Integer rankNum) {
        this.rankNum = rankNum;
    }

    public void setRepresentativeWork(String representativeWork) {
        this.representativeWork = representativeWork;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVip(Boolean isVip) {
        this.isVip = isVip;
    }

    public void setVisitorCount(String visitorCount) {
        this.visitorCount = visitorCount;
    }
}
