/*
 * Flat holder for a celebrity profile record: identifiers, birth and location details, counters,
 * timestamps and a follow flag, each with a getter and a setter that do no validation or
 * conversion. Counts such as dyFansNum, jccFansNum and likeNum are kept as Strings, and so are
 * times such as createTime and updateTime. Any arithmetic or date handling therefore needs parsing
 * by the caller first.
 */
package com.prinorex.fansjcc.data.response;

public class ReferListResponse {

    private String avatar;
    private String birth;
    private String birthCity;
    private String birthProvince;
    private String birthplace;
    private String celebrityId;
    private String celebrityType;
    private String createTime;
    private String douyinId;
    /**
     * dyFansNum is a String here but an Integer in RecommendActorResponse, so copying the value
     * between the two classes needs a conversion.
     */
    private String dyFansNum;
    private String editSelfLastTime;
    private String editSelfNum;
    private String encryptedCelebrityId;
    /**
     * gender is the only numeric wrapper field in this class, and the codes it may hold are not
     * defined here.
     */
    private Integer gender;
    //毕业院校
    private String graduateSchool;
    private String height;
    private String hotPlaylets;
    private String intro;
    /**
     * isFollow is a primitive boolean, so it defaults to false when never set, unlike the nullable
     * wrapper flags in the other responses. Its accessors are isFollow and setFollow.
     */
    private boolean isFollow;

    /**
     * The field is typed as Object and accepts any value, so a reader must check its runtime type
     * before casting.
     */
    private Object isShowInFans;
    private String jccFansNum;
    private String likeNum;
    private String nickname;
    /**
     * Both timestamps are plain Strings, and their format is neither parsed nor checked.
     */
    private String updateTime;
    private String userId;


    public String getAvatar() {
        return avatar;
    }

    public String getBirth() {
        return birth;
    }

    public String getBirthCity() {
        return birthCity;
    }

    public String getBirthProvince() {
        return birthProvince;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public String getCelebrityType() {
        return celebrityType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDouyinId() {
        return douyinId;
    }

    public String getDyFansNum() {
        return dyFansNum;
    }

    public String getEditSelfLastTime() {
        return editSelfLastTime;
    }

    public String getEditSelfNum() {
        return editSelfNum;
    }

    public String getEncryptedCelebrityId() {
        return encryptedCelebrityId;
    }

    public Integer getGender() {
        return gender;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public String getHeight() {
        return height;
    }

    public String getHotPlaylets() {
        return hotPlaylets;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Returns the stored Object without any cast or conversion.
     */
    public Object getIsShowInFans() {
        return isShowInFans;
    }

    public String getJccFansNum() {
        return jccFansNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns false when setFollow was never called, because the primitive field starts at false.
     */
    public boolean isFollow() {
        return isFollow;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setBirthCity(String birthCity) {
        this.birthCity = birthCity;
    }

    public void setBirthProvince(String birthProvince) {
        this.birthProvince = birthProvince;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setCelebrityType(String celebrityType) {
        this.celebrityType = celebrityType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDouyinId(String douyinId) {
        this.douyinId = douyinId;
    }

    public void setDyFansNum(String dyFansNum) {
        this.dyFansNum = dyFansNum;
    }

    public void setEditSelfLastTime(String editSelfLastTime) {
        this.editSelfLastTime = editSelfLastTime;
    }

    public void setEditSelfNum(String editSelfNum) {
        this.editSelfNum = editSelfNum;
    }

    public void setEncryptedCelebrityId(String encryptedCelebrityId) {
        this.encryptedCelebrityId = encryptedCelebrityId;
    }

    /**
     * The parameter is named follow, so the unqualified assignment still reaches the field
     * isFollow without needing this.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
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

    public void setHotPlaylets(String hotPlaylets) {
        this.hotPlaylets = hotPlaylets;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsShowInFans(Object isShowInFans) {
        this.isShowInFans = isShowInFans;
    }

    public void setJccFansNum(String jccFansNum) {
        this.jccFansNum = jccFansNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
