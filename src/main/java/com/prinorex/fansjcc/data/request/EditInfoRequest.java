/*
 * Collects a user's editable profile fields. A caller can fill them one by one through the
 * setters, or copy all of them at once from a UserInfo with setUserInfo and then change only the
 * fields being edited.
 */
package com.prinorex.fansjcc.data.request;

import com.prinorex.fansjcc.data.response.UserInfo;

public class EditInfoRequest {

    private String avatar;

    private String birth;

    private String city;

    private String district;

    private Integer gender;

    private String graduateSchool;

    /**
     * Height is kept as a String, so no unit or numeric range is enforced here.
     */
    private String height;

    private String intro;

    private String nickname;

    private String province;

    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public String getBirth() {
        return birth;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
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

    public String getNickname() {
        return nickname;
    }

    public String getProvince() {
        return province;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Overwrites all eleven fields with the matching getters of info, userId included, so any
     * value set earlier is replaced and a null from info becomes null here. If info is null, the
     * first getter call throws NullPointerException. Call this before the individual setters,
     * because calling it afterwards undoes their changes.
     */
    public void setUserInfo(UserInfo info) {
        this.avatar = info.getAvatar();
        this.birth = info.getBirth();
        this.city = info.getCity();
        this.district = info.getDistrict();
        this.gender = info.getGender();
        this.graduateSchool = info.getGraduateSchool();
        this.height = info.getHeight();
        this.intro = info.getIntro();
        this.nickname = info.getNickname();
        this.province = info.getProvince();
        this.userId = info.getUserId();
    }
}
