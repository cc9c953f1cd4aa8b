/*
 * Carries a phone number, area code and verification code for a code login, optionally with a
 * share token, WeChat open id, union id, nickname and a rebind flag. Instances come either from
 * the empty constructor followed by setters, or from the three-argument constructor.
 */
package com.prinorex.fansjcc.data.request;

public class VerifyCodeLoginRequest {
    private String areaCode;
    private String phoneNumber;
    private String verifyCode;
    private String shareToken;
    private String wxOpenId;
    private String unionId;
    private String wechatNickName;
    /**
     * This is a boxed Boolean, so it has three states: true, false, or null when it was never set.
     */
    private Boolean rebind;

    public VerifyCodeLoginRequest() {
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getRebind() {
        return rebind;
    }

    public String getShareToken() {
        return shareToken;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRebind(Boolean rebind) {
        this.rebind = rebind;
    }

    public void setShareToken(String shareToken) {
        this.shareToken = shareToken;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setWechatNickName(String wechatNickName) {
        this.wechatNickName = wechatNickName;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    /**
     * Fills only rebind, phoneNumber and verifyCode. It leaves areaCode, shareToken and the WeChat
     * fields null, so set those afterwards when the login needs them.
     */
    public VerifyCodeLoginRequest(Boolean rebind, String phoneNumber, String verifyCode) {
        this.rebind = rebind;
        this.phoneNumber = phoneNumber;
        this.verifyCode = verifyCode;
    }
}
