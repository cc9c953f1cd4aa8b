/*
 * Holds one profile as plain fields with getters and setters, mixing flags, counts, location and
 * membership values. No method validates, converts or copies anything. Each field starts as null
 * and each setter simply replaces it. The Boolean fields are read through isIs accessors while the
 * rest use get.
 */
package com.prinorex.fansjcc.data.response;

public class ListFansResponse {

    /**
     * alreadyCheckInFlag and alreadyFollowFlag are Integers, not Booleans. Compare them with
     * equals rather than ==, since == on two Integer objects compares references once values leave
     * the cached range -128 to 127.
     */
    private Integer alreadyCheckInFlag;
    private Integer alreadyFollowFlag;
    private String avatar;
    /**
     * birth is a String here but an Object in ListFandomResponse, and height below is an Integer
     * where that class uses Object. Copying between the two classes needs conversion.
     */
    private String birth;
    private String celebrityId;
    private String city;
    private String district;
    /**
     * fansCount and fansNum are two separate fields. Nothing here keeps them equal, so they may
     * disagree.
     */
    private Integer fansCount;
    private Integer fansNum;
    private Integer followNum;
    private Integer gender;
    private String graduateSchool;
    private Integer height;
    private String intro;
    /**
     * isAuth and isCertifiedActor are Integers, while isCurrentUserSelf, isHasSettledIn and isVip
     * are Booleans. The Integer ones use get accessors and have no is form.
     */
    private Integer isAuth;
    private Integer isCertifiedActor;
    /**
     * These are boxed Booleans with three states. if (isIsVip()) throws NullPointerException when
     * isVip was never set, so Boolean.TRUE.equals(isIsVip()) is the null-safe test.
     */
    private Boolean isCurrentUserSelf;
    private Boolean isHasSettledIn;
    private Boolean isVip;
    private Integer likeNum;
    private Integer memberStatus;
    private Integer membershipType;
    /**
     * month has no range check, so setMonth(13) or setMonth(-1) stores the value unchanged.
     */
    private Integer month;
    private String nickname;
    private Integer postNum;
    private String province;
    /**
     * rankNum, postNum, likeNum and the other counts are boxed, and unboxing a null one into an
     * int throws NullPointerException.
     */
    private Integer rankNum;
    private String representativeWork;
    private Integer type;
    /**
     * userId is an Integer while celebrityId is a String. The two are independent, and neither is
     * filled from the other.
     */
    private Integer userId;
    private Integer visitorCount;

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

    public String getDistrict() {
        return district;
    }

    public Integer getFansCount() {
        return fansCount;
    }

    public Integer getFansNum() {
        return fansNum;
    }

    public Integer getFollowNum() {
        return followNum;
    }

    public Integer getGender() {
        return gender;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public Integer getHeight() {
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

    public Integer getLikeNum() {
        return likeNum;
    }

    public Integer getMemberStatus() {
        return memberStatus;
    }

    public Integer getMembershipType() {
        return membershipType;
    }

    public Integer getMonth() {
        return month;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getPostNum() {
        return postNum;
    }

    public String getProvince() {
        return province;
    }

    public Integer getRankNum() {
        return rankNum;
    }

    public String getRepresentativeWork() {
        return representativeWork;
    }

    public Integer getType() {
        return type;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getVisitorCount() {
        return visitorCount;
    }

    /**
     * Named isIs plus the field name rather than getIs. The three Boolean fields are the only ones
     * read this way.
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

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFansCount(Integer fansCount) {
        this.fansCount = fansCount;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
    }

    public void setFollowNum(Integer followNum) {
        this.followNum = followNum;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public void setHeight(Integer height) {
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

    public void setIsHasSettledIn(Boolean isHasSettledIn) {
        this.isHasSettledIn = isHasSettledIn;
    }

    public void setIsVip(Boolean isVip) {
        this.isVip = isVip;
    }

    public void setLikeNum(Integer likeNum) {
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

    public void setPostNum(Integer postNum) {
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

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setVisitorCount(Integer visitorCount) {
        this.visitorCount = visitorCount;
    }
}
