/*
 * Holds one celebrity profile as plain fields with paired getters and setters. No method
 * validates, parses or converts a value, and every field is null until its setter runs. Several
 * fields are typed Object and the timestamps are Strings, so callers decide how to read them.
 */
package com.prinorex.fansjcc.data.response;

public class ListFandomResponse {

    private String avatar;
    /**
     * birth, douyinId, editSelfLastTime, graduateSchool and height are typed Object and accept any
     * value. Test the runtime type with instanceof before casting, since a wrong cast throws
     * ClassCastException.
     */
    private Object birth;
    private String birthCity;
    private String birthProvince;
    private String birthplace;
    /**
     * celebrityId and encryptedCelebrityId are stored separately. Nothing here computes one from
     * the other, so setting one leaves the other unchanged.
     */
    private String celebrityId;
    private Integer celebrityType;
    /**
     * createTime and updateTime are kept as raw Strings with no parsing, so an unreadable value
     * only surfaces where some caller parses it.
     */
    private String createTime;
    private Object douyinId;
    /**
     * The counts are boxed Integers, so int n = getDyFansNum() throws NullPointerException when
     * the field was never set.
     */
    private Integer dyFansNum;
    private Object editSelfLastTime;
    private Integer editSelfNum;
    private String encryptedCelebrityId;
    /**
     * gender is a bare Integer with no range check, and any value set is returned unchanged.
     */
    private Integer gender;
    private Object graduateSchool;
    private Object height;
    private String hotPlaylets;
    private String intro;
    /**
     * jccFansNum and dyFansNum are separate counts. No total is kept here, and adding them needs
     * both to be non-null.
     */
    private Integer jccFansNum;
    private Integer likeNum;
    private String nickname;
    private String updateTime;
    /**
     * userId is a String here but an Integer in ListFansResponse, so
     * Integer.valueOf(7).equals("7") is false. Convert before comparing.
     */
    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public Object getBirth() {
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

    public String getCreateTime() {
        return createTime;
    }

    public Object getDouyinId() {
        return douyinId;
    }

    public Integer getDyFansNum() {
        return dyFansNum;
    }

    public Object getEditSelfLastTime() {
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

    public Object getGraduateSchool() {
        return graduateSchool;
    }

    public Object getHeight() {
        return height;
    }

    public String getHotPlaylets() {
        return hotPlaylets;
    }

    public String getIntro() {
        return intro;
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

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(Object birth) {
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDouyinId(Object douyinId) {
        this.douyinId = douyinId;
    }

    public void setDyFansNum(Integer dyFansNum) {
        this.dyFansNum = dyFansNum;
    }

    public void setEditSelfLastTime(Object editSelfLastTime) {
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

    public void setGraduateSchool(Object graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public void setHeight(Object height) {
        this.height = height;
    }

    public void setHotPlaylets(String hotPlaylets) {
        this.hotPlaylets = hotPlaylets;
    }

    public void setIntro(String intro) {
        this.intro = intro;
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
