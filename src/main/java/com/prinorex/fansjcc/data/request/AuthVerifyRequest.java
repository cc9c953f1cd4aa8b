/*
 * Mutable request for a verification step that holds an access token, a phone area code and
 * number, a verify code, a verify type and a wxAuthCode value. Every field starts null and is set
 * through its own setter, so any field a caller leaves unset stays null.
 */
package com.prinorex.fansjcc.data.request;

public class AuthVerifyRequest {

    private String accessToken;
    private String areaCode;
    private String phoneNumber;
    private String verifyCode;
    /**
     * Boxed, so an unset verify type stays null instead of reading as 0.
     */
    private Integer verifyType;
    private String  wxAuthCode;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public Integer getVerifyType() {
        return verifyType;
    }

    public String getWxAuthCode() {
        return wxAuthCode;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyType(Integer verifyType) {
        this.verifyType = verifyType;
    }

    public void setWxAuthCode(String wxAuthCode) {
        this.wxAuthCode = wxAuthCode;
    }
}
