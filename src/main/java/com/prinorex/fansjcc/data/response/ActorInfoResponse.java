/*
 * Holds an actor's profile for display: identity, location, bio, counters, membership and
 * certification flags, medals, and the star-light and rank positions. Most members store and
 * return values as given. A few getters normalise values: the check-in, auth and certification
 * flags turn null into 0, and the rank string is parsed into a positive Integer or null. The rank
 * field accepts several JSON key spellings through a Gson annotation. The rank field can be filled
 * from either a String or an Integer, and both are kept as one string.
 */
package com.prinorex.fansjcc.data.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets an instance be passed as a Serializable extra. Java serialization
 * also requires the medals list and its elements to be serializable at that moment.
 */
public class ActorInfoResponse implements Serializable {

    /**
     * The element type is shared with StarLightHonorResponse, so a medal list from that response
     * can be assigned here without conversion.
     */
    private List<StarLightHonorResponse.ActorMedalsDTO> actorMedals;
    private Integer alreadyCheckInFlag;
    private Integer alreadyFollowFlag;
    private String avatar;
    private String birth;
    private String celebrityId;
    private String city;
    private Integer continueCheckinDays;
    private String currentStarlightRank;
    private String district;
    private String externalId;
    /**
     * The counters are Strings. The getters return them as given, with no numeric parsing.
     */
    private String fansCount;
    private String fansNum;
    private String followNum;
    private Integer gender;
    private String graduateSchool;
    private Boolean hasCottonDollConfig;
    private String height;
    private String intro;
    private Integer isAuth;
    /**
     * Gson maps JSON keys to field names, so the keys here are isCurrentUserSelf, isHasSettledIn
     * and isVip, not the getter names without "is". Renaming these fields changes which keys are
     * read.
     */
    private Boolean isCurrentUserSelf;
    private Boolean isHasSettledIn;
    private Boolean isVip;
    private Integer likeNum;
    private Integer memberStatus;
    private Integer membershipType;
    private Integer month;
    private String nickname;
    private Integer postNum;
    private Long productId;
    private String province;
    /**
     * 可能为数字字符串、带 "+" 的排名文案或 null。
     */
    @SerializedName(value = "rankNum", alternate = {"ranking", "rank_num", "rank", "starlightRankNumStr"})
    private String rankNum;
    private String representativeWork;
    private Integer settledInOver2Weeks;
    private String userId;
    private String visitorCount;

    /**
     * Starts at 0 so an instance built without this value reports 0. A null can still arrive
     * through the setter, which the getter guards against.
     */
    private Integer isCertifiedActor = 0; // 是否是认证演员

    public List<StarLightHonorResponse.ActorMedalsDTO> getActorMedals() {
        return actorMedals;
    }

    /**
     * Null maps to 0, so callers can compare or unbox this without a null check.
     * getAlreadyFollowFlag has no such default.
     */
    public Integer getAlreadyCheckInFlag() {
        return alreadyCheckInFlag == null ? 0 : alreadyCheckInFlag;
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

    public Integer getContinueCheckinDays() {
        return continueCheckinDays;
    }

    public String getCurrentStarlightRank() {
        return currentStarlightRank;
    }

    /**
     * The Boolean getters here return the stored wrapper. An unset value is null, and unboxing it
     * throws NullPointerException.
     */
    public Boolean getCurrentUserSelf() {
        return isCurrentUserSelf;
    }

    public String getDistrict() {
        return district;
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

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public Boolean getHasCottonDollConfig() {
        return hasCottonDollConfig;
    }

    public Boolean getHasSettledIn() {
        return isHasSettledIn;
    }

    public String getHeight() {
        return height;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Same null-to-0 rule as the check-in flag. An absent value reads as 0.
     */
    public Integer getIsAuth() {
        return isAuth == null ? 0 : isAuth;
    }

    /**
     * Guards against a null stored through setIsCertifiedActor, despite the 0 initial value.
     */
    public Integer getIsCertifiedActor() {
        return isCertifiedActor == null ? 0 : isCertifiedActor;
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

    public Long getProductId() {
        return productId;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Turns the raw rank into a positive number, or null when there is none. Examples: "99+" gives
     * 99, " 12 " gives 12, "0" and "-3" give null, "abc", "" and null give null.
     */
    public Integer getRankNum() {
        if (TextUtils.isEmpty(rankNum)) {
            return null;
        }
        // Trimming first lets padded values parse. Every "+" anywhere in the string is removed
        // before parsing, not just a trailing one.
        String s = rankNum.trim().replace("+", "");
        try {
            int v = Integer.parseInt(s);
            // Zero and negative numbers are treated as no rank, the same as unparseable text, so
            // callers only check for null.
            return v > 0 ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** 接口返回的原始排名字段（可能带 + 号）。 */
    public String getRankNumRaw() {
        return rankNum;
    }

    public String getRepresentativeWork() {
        return representativeWork;
    }

    public Integer getSettledInOver2Weeks() {
        return settledInOver2Weeks;
    }

    /** 返回当前星光榜名次，无星光排名时返回 null。 */
    public String getStarlightRankForHeader() {
        // An empty string is folded into null here, unlike getCurrentStarlightRank, which returns
        // "" unchanged.
        if (!TextUtils.isEmpty(currentStarlightRank)) {
            return currentStarlightRank;
        }
        return null;
    }

    public String getUserId() {
        return userId;
    }

    public Boolean getVip() {
        return isVip;
    }

    public String getVisitorCount() {
        return visitorCount;
    }

    public void setActorMedals(List<StarLightHonorResponse.ActorMedalsDTO> actorMedals) {
        this.actorMedals = actorMedals;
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

    public void setContinueCheckinDays(Integer continueCheckinDays) {
        this.continueCheckinDays = continueCheckinDays;
    }

    public void setCurrentStarlightRank(String currentStarlightRank) {
        this.currentStarlightRank = currentStarlightRank;
    }

    /**
     * These setters write the is-prefixed fields, whose names differ from the accessor names.
     */
    public void setCurrentUserSelf(Boolean currentUserSelf) {
        isCurrentUserSelf = currentUserSelf;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public void setHasCottonDollConfig(Boolean hasCottonDollConfig) {
        this.hasCottonDollConfig = hasCottonDollConfig;
    }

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

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Stores the text exactly, including any "+" or spaces. getRankNum normalises it only when
     * read.
     */
    public void setRankNum(String rankNum) {
        this.rankNum = rankNum;
    }

    public void setRankNum(Integer rankNum) {
        // An Integer is stored as its decimal string, so 5 is later read back as 5 by getRankNum,
        // and null stays null.
        this.rankNum = rankNum == null ? null : String.valueOf(rankNum);
    }

    public void setRepresentativeWork(String representativeWork) {
        this.representativeWork = representativeWork;
    }

    public void setSettledInOver2Weeks(Integer settledInOver2Weeks) {
        this.settledInOver2Weeks = settledInOver2Weeks;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVip(Boolean vip) {
        isVip = vip;
    }

    public void setVisitorCount(String visitorCount) {
        this.visitorCount = visitorCount;
    }
}
