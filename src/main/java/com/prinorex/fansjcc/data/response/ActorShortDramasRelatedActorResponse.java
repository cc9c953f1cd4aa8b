/*
 * Carries the profile of an actor related to a short drama: identity, birth details, school and
 * height, fan and like counts, and edit bookkeeping. It is a flat bean whose getters and setters
 * only store and return fields, with no checks or conversions. It implements Serializable, so a
 * whole instance can be written and restored through Java serialization.
 */
package com.prinorex.fansjcc.data.response;

import java.io.Serializable;

public class ActorShortDramasRelatedActorResponse implements Serializable {

    /**
     * authStatus is kept as text, unlike the Integer flag fields further down, so callers must
     * compare it as a string.
     */
    private String authStatus;
    private String avatar;
    /**
     * birth, birthCity, birthProvince and birthplace are four separate fields. None is built from
     * the others, so setting the city and province does not update birthplace.
     */
    private String birth;
    private String birthCity;
    private String birthProvince;
    private String birthplace;
    /**
     * celebrityId and encryptedCelebrityId are stored side by side and are never derived from each
     * other here, so each must be set on its own.
     */
    private String celebrityId;
    private Integer celebrityType;
    /**
     * cooperationCount is a String even though it reads as a count. Any arithmetic needs the
     * caller to parse it, and that parse can fail on non-numeric text.
     */
    private String cooperationCount;
    private String createTime;
    private String douyinId;
    private String editSelfLastTime;
    /**
     * editSelfNum pairs with editSelfLastTime above, but the class does not update either one when
     * the other changes.
     */
    private Integer editSelfNum;
    private String encryptedCelebrityId;
    private Integer gender;
    private String graduateSchool;
    /**
     * height is a String, so no unit or numeric range is enforced here.
     */
    private String height;
    private String intro;
    /**
     * isDelete and isShowInFans are boxed Integers rather than booleans. An unset value reads as
     * null, and unboxing it straight to int throws a NullPointerException.
     */
    private Integer isDelete;
    private Integer isShowInFans;
    /**
     * jccFansNum and likeNum are boxed as well, so a missing count is null rather than 0.
     */
    private Integer jccFansNum;
    private Integer likeNum;
    private String nickname;
    private String updateTime;
    private String userId;

    public String getAuthStatus() {
        return authStatus;
    }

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

    public Integer getCelebrityType() {
        return celebrityType;
    }

    public String getCooperationCount() {
        return cooperationCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDouyinId() {
        return douyinId;
    }

    public String getEditSelfLastTime() {
        return editSelfLastTime;
    }

    public Integer getEditSelfNum() {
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

    public String getIntro() {
        return intro;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public Integer getIsShowInFans() {
        return isShowInFans;
    }

    public Integer getJccFansNum() {
        return jccFansNum;
    }

    public Integer getLikeNum() {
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

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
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

    public void setCelebrityType(Integer celebrityType) {
        this.celebrityType = celebrityType;
    }

    public void setCooperationCount(String cooperationCount) {
        this.cooperationCount = cooperationCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDouyinId(String douyinId) {
        this.douyinId = douyinId;
    }

    public void setEditSelfLastTime(String editSelfLastTime) {
        this.editSelfLastTime = editSelfLastTime;
    }

    public void setEditSelfNum(Integer editSelfNum) {
        this.editSelfNum = editSelfNum;
    }

    public void setEncryptedCelebrityId(String encryptedCelebrityId) {
        this.encryptedCelebrityId = encryptedCelebrityId;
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

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsShowInFans(Integer isShowInFans) {
        this.isShowInFans = isShowInFans;
    }

    public void setJccFansNum(Integer jccFansNum) {
        this.jccFansNum = jccFansNum;
    }

    public void setLikeNum(Integer likeNum) {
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
