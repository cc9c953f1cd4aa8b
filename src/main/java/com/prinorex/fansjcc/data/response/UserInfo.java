/*
 * Holds one user's profile and session data as plain fields, each with a getter and a setter, plus
 * a single derived check. Several boolean fields can be reached through two getter names and two
 * setter names that all read and write the same field, so a value stored through either setter is
 * seen by both getters. getVipStatus is the only method with logic. It re-reads endTime and
 * compares it with the device clock on every call instead of storing a result, so its answer can
 * change between calls even when no setter runs.
 */
package com.prinorex.fansjcc.data.response;

import android.text.TextUtils;

import com.prinorex.fansjcc.toast.DateFormatter;

import java.util.List;

/**
 * Every field is a wrapper or reference type, so a value that is never set stays null; only the
 * two flags below start at 0. Auto-unboxing a null Boolean, Integer or Long, as in an if test or
 * in arithmetic, throws NullPointerException, so callers must check for null first.
 */
public class UserInfo {

    private String accessToken;
    private Boolean alreadyBind;
    /**
     * Starts at 0 rather than null, so a fresh object reads as 0 until setAlreadyCheckInFlag
     * stores something else; passing null to that setter makes the flag null again.
     */
    private Integer alreadyCheckInFlag = 0;
    /**
     * Has the same 0 default as the check-in flag and returns to null the same way, through its
     * setter.
     */
    private Integer alreadyFollowFlag = 0;
    private String autoSettledInError;
    private Integer autoSettledInStatus;
    private String avatar;
    private String birth;
    private String celebrityId;
    private String city;
    private Integer currentCottonDollType;
    private String district;
    /**
     * Held as a Long while givenDkp is a String, so code that combines the two must parse one of
     * them.
     */
    private Long dkpBalance;
    /**
     * Read by getVipStatus, which parses it with the pattern yyyy-MM-dd'T'HH:mm:ss; the isVip
     * field plays no part there, so the stored flag and the derived status can differ.
     */
    private String endTime;
    private String externalId;
    /**
     * This and the other counts (fansNum, followNum, likeNum, postNum, rankNum) are stored as
     * String, so numeric use needs parsing, and an absent count is null rather than zero.
     */
    private String fansCount;
    private String fansNum;
    private String followNum;
    private Integer gender;
    private String givenDkp;
    private String graduateSchool;
    private Boolean hasShop;
    private String height;
    private String intro;
    private Integer isAuth;
    private Integer isCertifiedActor;
    /**
     * Shared by getCurrentUserSelf, isIsCurrentUserSelf, setCurrentUserSelf and
     * setIsCurrentUserSelf, so renaming or splitting it means updating all four.
     */
    private Boolean isCurrentUserSelf;
    /**
     * Read by both getHasNewMessage and getIsHasNewMessage, and written by both setHasNewMessage
     * and setIsHasNewMessage.
     */
    private Boolean isHasNewMessage;
    /**
     * Backs getHasSettledIn, isIsHasSettledIn, setHasSettledIn and setIsHasSettledIn alike.
     */
    private Boolean isHasSettledIn;
    /**
     * Backs getVip, isIsVip, setVip and setIsVip; getVipStatus never reads it and takes its answer
     * from endTime instead.
     */
    private Boolean isVip;
    private String likeNum;
    private Integer memberStatus;
    private Integer membershipType;
    private String mobile;
    private String nickname;
    private Integer offAccount;
    private String phoneNumber;
    private String postNum;
    private String province;
    private String rankNum;
    private Boolean recallBindStatus;
    private String refreshToken;
    private String representativeWork;
    private Boolean showPhoneBindingPopUp;
    private Boolean showWxBindingPopUp;
    private String startTime;
    private Integer status;
    private String token;
    private String tokenType;
    private String unionId;
    private UserCottonDollDto usedCottonDoll;
    private DiyDollsUserDoll userDoll;
    private String userId;
    /**
     * The getter returns this same list reference, so changes a caller makes to the returned list
     * show up in this object.
     */
    private List<UserDecorItem> usingDecorationList;
    private Boolean verifyResult;
    private Integer visitorCount;
    private String wechatNickname;
    private String wxOpenId;


    public String getAccessToken() {
        return accessToken;
    }

    public Boolean getAlreadyBind() {
        return alreadyBind;
    }

    public Integer getAlreadyCheckInFlag() {
        return alreadyCheckInFlag;
    }

    public Integer getAlreadyFollowFlag() {
        return alreadyFollowFlag;
    }

    public String getAutoSettledInError() {
        return autoSettledInError;
    }

    public Integer getAutoSettledInStatus() {
        return autoSettledInStatus;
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

    public Integer getCurrentCottonDollType() {
        return currentCottonDollType;
    }

    public Boolean getCurrentUserSelf() {
        return isCurrentUserSelf;
    }

    public String getDistrict() {
        return district;
    }

    public Long getDkpBalance() {
        return dkpBalance;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExternalId() {
        return externalId;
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

    public String getGivenDkp() {
        return givenDkp;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public Boolean getHasNewMessage() {
        return isHasNewMessage;
    }

    public Boolean getHasSettledIn() {
        return isHasSettledIn;
    }

    public Boolean getHasShop() {
        return hasShop;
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

    /**
     * Returns the same field as getHasNewMessage; the two names can be used interchangeably.
     */
    public Boolean getIsHasNewMessage() {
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

    public String getNickname() {
        return nickname;
    }

    public Integer getOffAccount() {
        return offAccount;
    }

    public String getPhoneNumber() {
        return phoneNumber;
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

    public Boolean getRecallBindStatus() {
        return recallBindStatus;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRepresentativeWork() {
        return representativeWork;
    }

    public Boolean getShowPhoneBindingPopUp() {
        return showPhoneBindingPopUp;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getUnionId() {
        return unionId;
    }

    public UserCottonDollDto getUsedCottonDoll() {
        return usedCottonDoll;
    }

    public DiyDollsUserDoll getUserDoll() {
        return userDoll;
    }

    public String getUserId() {
        return userId;
    }

    public List<UserDecorItem> getUsingDecorationList() {
        return usingDecorationList;
    }

    public Boolean getVip() {
        return isVip;
    }

    // VIP is active while endTime lies in the future; parse failures count as not VIP.
    public boolean getVipStatus() {
        // Any exception thrown while checking or parsing is caught here; its stack trace is
        // printed and control falls through to the false return below.
        try {
            // TextUtils.isEmpty is true for both null and an empty string, and && short-circuits,
            // so parseMillis only ever sees non-empty text. The comparison is strict, so an end
            // time equal to the current millisecond already counts as expired. For example, with
            // the clock at 1000 ms, a parsed value of 1001 gives true and a value of 1000 gives
            // false.
            return !TextUtils.isEmpty(endTime)
                    && DateFormatter.parseMillis(getEndTime(), "yyyy-MM-dd'T'HH:mm:ss") > System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, because both outcomes of the check return from inside
        // the try.
        return false;
    }

    public Integer getVisitorCount() {
        return visitorCount;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    /**
     * Same field as getCurrentUserSelf, exposed under a second name.
     */
    public Boolean isIsCurrentUserSelf() {
        return isCurrentUserSelf;
    }

    public Boolean isIsHasSettledIn() {
        return isHasSettledIn;
    }

    /**
     * Same field as getVip; neither getter looks at endTime.
     */
    public Boolean isIsVip() {
        return isVip;
    }

    public Boolean isShowWxBindingPopUp() {
        return showWxBindingPopUp;
    }

    public Boolean isVerifyResult() {
        return verifyResult;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAlreadyBind(Boolean alreadyBind) {
        this.alreadyBind = alreadyBind;
    }

    public void setAlreadyCheckInFlag(Integer alreadyCheckInFlag) {
        this.alreadyCheckInFlag = alreadyCheckInFlag;
    }

    public void setAlreadyFollowFlag(Integer alreadyFollowFlag) {
        this.alreadyFollowFlag = alreadyFollowFlag;
    }

    public void setAutoSettledInError(String autoSettledInError) {
        this.autoSettledInError = autoSettledInError;
    }

    public void setAutoSettledInStatus(Integer autoSettledInStatus) {
        this.autoSettledInStatus = autoSettledInStatus;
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

    public void setCurrentCottonDollType(Integer currentCottonDollType) {
        this.currentCottonDollType = currentCottonDollType;
    }

    /**
     * Writes the same field as setIsCurrentUserSelf, so whichever of the two is called last
     * decides the value.
     */
    public void setCurrentUserSelf(Boolean currentUserSelf) {
        isCurrentUserSelf = currentUserSelf;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDkpBalance(Long dkpBalance) {
        this.dkpBalance = dkpBalance;
    }

    /**
     * The next call to getVipStatus re-parses this value, so changing it can flip that result
     * without any other setter being used.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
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

    public void setGivenDkp(String givenDkp) {
        this.givenDkp = givenDkp;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public void setHasNewMessage(Boolean hasNewMessage) {
        isHasNewMessage = hasNewMessage;
    }

    public void setHasSettledIn(Boolean hasSettledIn) {
        isHasSettledIn = hasSettledIn;
    }

    public void setHasShop(Boolean hasShop) {
        this.hasShop = hasShop;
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

    public void setIsCurrentUserSelf(Boolean currentUserSelf) {
        isCurrentUserSelf = currentUserSelf;
    }

    public void setIsHasNewMessage(Boolean hasNewMessage) {
        isHasNewMessage = hasNewMessage;
    }

    public void setIsHasSettledIn(Boolean hasSettledIn) {
        isHasSettledIn = hasSettledIn;
    }

    /**
     * Same effect as setVip; neither setter touches endTime, so getVipStatus is unaffected by
     * them.
     */
    public void setIsVip(Boolean vip) {
        isVip = vip;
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOffAccount(Integer offAccount) {
        this.offAccount = offAccount;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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

    public void setRecallBindStatus(Boolean recallBindStatus) {
        this.recallBindStatus = recallBindStatus;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRepresentativeWork(String representativeWork) {
        this.representativeWork = representativeWork;
    }

    public void setShowPhoneBindingPopUp(Boolean showPhoneBindingPopUp) {
        this.showPhoneBindingPopUp = showPhoneBindingPopUp;
    }

    public void setShowWxBindingPopUp(Boolean showWxBindingPopUp) {
        this.showWxBindingPopUp = showWxBindingPopUp;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUsedCottonDoll(UserCottonDollDto usedCottonDoll) {
        this.usedCottonDoll = usedCottonDoll;
    }

    public void setUserDoll(DiyDollsUserDoll userDoll) {
        this.userDoll = userDoll;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list are
     * visible here.
     */
    public void setUsingDecorationList(List<UserDecorItem> usingDecorationList) {
        this.usingDecorationList = usingDecorationList;
    }

    public void setVerifyResult(Boolean verifyResult) {
        this.verifyResult = verifyResult;
    }

    public void setVip(Boolean vip) {
        isVip = vip;
    }

    public void setVisitorCount(Integer visitorCount) {
        this.visitorCount = visitorCount;
    }

    public void setWechatNickname(String wechatNickname) {
        this.wechatNickname = wechatNickname;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }
}
