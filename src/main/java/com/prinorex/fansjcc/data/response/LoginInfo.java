/*
 * Mutable data holder for a login result that Gson maps to and from JSON. Each of the 31 fields
 * carries @SerializedName with a key equal to its own name, and a plain getter and setter reads
 * and writes it unchecked. Gson fills fields directly by reflection, not through the setters, so
 * logic added to a setter would not run when JSON is read.
 */
package com.prinorex.fansjcc.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a reference type, so a key missing from the JSON leaves its field null. Under
 * Gson's default settings, JSON keys that match no field are ignored.
 */
public class LoginInfo {
    /**
     * The annotation pins the JSON key, so the Java field can be renamed without changing the wire
     * name. Editing the annotation string breaks mapping for that key. accessToken, token and
     * refreshToken are three separate strings that this class never derives from one another.
     */
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("birth")
    private String birth;
    @SerializedName("celebrityId")
    private String celebrityId;
    @SerializedName("city")
    private String city;
    @SerializedName("district")
    private String district;
    /**
     * endTime and startTime are raw strings. No parsing happens here, and nothing checks that one
     * precedes the other.
     */
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("fansCount")
    private String fansCount;
    @SerializedName("fansNum")
    private String fansNum;
    @SerializedName("followNum")
    private String followNum;
    @SerializedName("gender")
    private Integer gender;
    @SerializedName("graduateSchool")
    private String graduateSchool;
    @SerializedName("height")
    private String height;
    @SerializedName("intro")
    private String intro;
    @SerializedName("isAuth")
    private Integer isAuth;
    @SerializedName("isCertifiedActor")
    private Integer isCertifiedActor;
    /**
     * Typed as Object, so Gson stores whatever shape the JSON holds: by default a number becomes a
     * Double, a boolean a Boolean, a string a String, an object a map and an array a list. Callers
     * must check the runtime type before casting.
     */
    @SerializedName("isHasNewMessage")
    private Object isHasNewMessage;
    @SerializedName("likeNum")
    private String likeNum;
    @SerializedName("memberStatus")
    private Integer memberStatus;
    @SerializedName("membershipType")
    private Integer membershipType;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("postNum")
    private String postNum;
    @SerializedName("province")
    private String province;
    @SerializedName("refreshToken")
    private String refreshToken;
    @SerializedName("startTime")
    private String startTime;
    /**
     * status is a String, unlike the Integer memberStatus, so comparing it means text equality.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("token")
    private String token;
    @SerializedName("tokenType")
    private String tokenType;
    @SerializedName("userId")
    private String userId;
    /**
     * visitorCount is Integer here, whereas ListFollowResponse keeps its visitorCount as String.
     * Copying between the two classes needs an explicit conversion.
     */
    @SerializedName("visitorCount")
    private Integer visitorCount;

    public String getAccessToken() {
        return this.accessToken;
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

    public String getDistrict() {
        return this.district;
    }

    public String getEndTime() {
        return this.endTime;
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

    /**
     * Returns the raw deserialized value, or null when absent. For example, {"isHasNewMessage":1}
     * yields Double 1.0, so casting the result to Integer throws ClassCastException.
     */
    public Object getIsHasNewMessage() {
        return this.isHasNewMessage;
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

    public String getMobile() {
        return this.mobile;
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

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getStatus() {
        return this.status;
    }

    public String getToken() {
        return this.token;
    }

    public String getTokenType() {
        return this.tokenType;
    }

    public String getUserId() {
        return this.userId;
    }

    public Integer getVisitorCount() {
        return this.visitorCount;
    }

    /**
     * Setters only assign the reference, with no trimming or validation. Gson itself bypasses them
     * when deserializing.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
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

    /**
     * Accepts any object, and Gson writes the stored value according to its runtime type.
     */
    public void setIsHasNewMessage(Object isHasNewMessage) {
        this.isHasNewMessage = isHasNewMessage;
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

    public void setPostNum(String postNum) {
        this.postNum = postNum;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public void setVisitorCount(Integer visitorCount) {
        this.visitorCount = visitorCount;
    }
}
